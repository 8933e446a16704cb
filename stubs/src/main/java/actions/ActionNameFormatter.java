// Stand-in for the Dynatrace agent's (unserved) action name formatter.
package actions;

public interface ActionNameFormatter {
    String format(String name);
}
