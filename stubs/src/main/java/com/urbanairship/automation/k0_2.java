// Stand-in for Urban Airship's automation schedule-data interface under its obfuscated name k0_2
// (library not served by Maven Central): schedule data that can be written as JSON.
package com.urbanairship.automation;

import com.urbanairship.json.JsonSerializable;

public interface k0_2 extends JsonSerializable {
}
