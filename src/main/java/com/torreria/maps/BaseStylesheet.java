/*
 * Wraps a JSON stylesheet object. equals and hashCode both work on the JSON's serialized text, so
 * two stylesheets count as equal when their JSON prints identically.
 */
package com.torreria.maps;

import org.json.JSONObject;

abstract class BaseStylesheet {
	
	private JSONObject json;
	
	public BaseStylesheet(JSONObject json) {
		this.json = json;
	}
	
	public BaseStylesheet() {
		json = null;
	}
	  
	public JSONObject getJson() {
		return json;
	}

	@Override
	public String toString() {
		return getJson().toString();
	}
	
	public void setJson(JSONObject json) {
		this.json = json;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof BaseStylesheet)) {
			return false;
		}
		return getJson().toString().equals(((BaseStylesheet) obj).getJson().toString());
	}
	
	@Override
	public int hashCode() {
		// A missing JSON object hashes to 0.
		return json == null ? 0 : getJson().toString().hashCode();
	}
	
  
}
