// Stand-in for Urban Airship's layout Accessibility property under its obfuscated name e_2 (library not served by Maven
// Central). The tree only names the type, so it has no members.
package com.urbanairship.android.layout.property;

public final class e_2 {
}
