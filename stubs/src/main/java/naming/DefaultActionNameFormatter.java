// Stand-in for the Dynatrace agent's (unserved) default action name formatter: the name trimmed
// (null stays null).
package naming;

import actions.ActionNameFormatter;

public final class DefaultActionNameFormatter implements ActionNameFormatter {
    @Override
    public String format(String name) {
        return name == null ? null : name.trim();
    }
}
