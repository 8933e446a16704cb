// Stand-in for Urban Airship's layout Visibility property under its obfuscated name s0_2 (library not served by Maven
// Central). The tree only names the type, so it has no members.
package com.urbanairship.android.layout.property;

public final class s0_2 {
}
