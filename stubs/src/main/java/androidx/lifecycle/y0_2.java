// Stand-in for the obfuscated name of androidx.lifecycle.ViewModelProvider: c_2 = its Factory
// (create(modelClass)), handing on to the served lifecycle library's interface.
package androidx.lifecycle;

public final class y0_2 {
    private y0_2() {
    }

    public interface c_2 extends ViewModelProvider.Factory {
    }
}
