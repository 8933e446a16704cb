/*
 * Splits a URI's raw query into key/value maps, either one value per key or every value per key in
 * order. Tokens are separated on &, | or ?, then split on = by splitPair.
 */
package com.velnerix.bbm.app.util;

import androidx.annotation.Nullable;

import java.net.URI;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public final class UriQueryParser {

	private UriQueryParser() {
	}

	public static Map<String, String> parseQuery(@Nullable URI uri) {
		String query = uri == null ? null : uri.getRawQuery();

		// A null URI or missing query gives an empty map here, whereas parseQueryMap itself
		// returns null for empty input.
		if (StringUtils.isEmpty(query)) {
			return new HashMap<>();
		}

		return parseQueryMap(query);
	}

	public static HashMap<String, List<String>> parseMultiQuery(@Nullable URI uri) {
		String query = uri == null ? null : uri.getRawQuery();

		if (StringUtils.isEmpty(query)) {
			return new HashMap<>();
		}

		return parseMultiQueryMap(query);
	}

	@Nullable
	public static Map<String, String> parseQueryMap(String query) {
		if (StringUtils.isEmpty(query)) {
			return null;
		}

		Map<String, String> map = new HashMap<>();
		for (String kv : query.split("[&|?]")) {
			String[] pair = splitPair(kv);
			String key = pair[0];
			String value = pair.length > 1 ? pair[1] : "";
			// A repeated key keeps its last value, so a=1&a=2 gives a=2. A token without = maps to
			// an empty string, and a=b=c keeps only b.
			map.put(key, value);
		}
		return map;
	}

	@Nullable
	public static HashMap<String, List<String>> parseMultiQueryMap(String query) {
		if (StringUtils.isEmpty(query)) {
			return null;
		}

		HashMap<String, List<String>> map = new HashMap<>();

		for (String kv : query.split("[&|?]")) {
			String[] pair = splitPair(kv);
			String key = pair[0];
			String value = pair.length > 1 ? pair[1] : "";

			// Repeated keys collect every value in order, so a=1&a=2 gives a=[1, 2].
			if (map.get(key) == null) {
				map.put(key, new LinkedList<>());
			}

			Objects.requireNonNull(map.get(key)).add(value);
		}
		return map;
	}

	public static URI toUri(@Nullable String item)
	{
		URI result = null;

		if (item != null)
		{
			try
			{
				// Malformed URI text throws IllegalArgumentException, which is turned into null
				// just like a null input.
				result = URI.create(item);
			}
			catch (IllegalArgumentException e)
			{
				result = null;
			}
		}

		return result;
	}

	private static String[] splitPair(String kv) {
		kv = kv.replaceAll("/", ""); // Slashes are stripped; values are not URL-decoded
		return kv.split("[=]");
	}
}
