// Stand-in for Urban Airship's JsonMap (library not served by Maven Central); the members are on
// c_2, the obfuscated name the tree also uses for it.
package com.urbanairship.json;

import java.util.Map;

public class JsonMap extends c_2 {
    public JsonMap(Map<String, h_2> map) {
        super(map);
    }
}
