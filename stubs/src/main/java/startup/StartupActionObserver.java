// Stand-in for the Dynatrace agent's (unserved) observer of finished app-start actions.
package startup;

public interface StartupActionObserver {
    void observe(StartupAction action);
}
