/*
 * Immutable value pairing a component name with an int id, usable as a map or set key.
 */
package app.lifecycle.identity;

/**
 * Component identity.
 */
public class ComponentIdentity {

    private final String componentName;
    private final int uniqueId;

    public ComponentIdentity(String componentName, int uniqueId) {
        this.componentName = componentName;
        this.uniqueId = uniqueId;
    }

    public String getComponentName() {
        return componentName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals a base instance.
        if (o == null || getClass() != o.getClass()) return false;

        ComponentIdentity that = (ComponentIdentity) o;

        if (uniqueId != that.uniqueId) return false;
        // Names compare null-safely: two null names with the same id are equal.
        return componentName != null ? componentName.equals(that.componentName) : that.componentName == null;
    }

    @Override
    public int hashCode() {
        int result = componentName != null ? componentName.hashCode() : 0;
        // Example: a null name and id 7 give 0 * 31 + 7 = 7.
        result = 31 * result + uniqueId;
        return result;
    }

    @Override
    public String toString() {
        return "ComponentIdentity{" +
                "componentName='" + componentName + '\'' +
                ", uniqueId=" + uniqueId +
                '}';
    }
}
