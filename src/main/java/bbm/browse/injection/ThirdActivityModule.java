/*
 * Registers the PdfFileViewerFragment subcomponent factory in the AndroidInjector map. Injecting
 * that fragment creates a subcomponent with PdfViewerModule that fills its fields.
 */
package bbm.browse.injection;

import bbm.browse.pdfviewer.view.PdfFileViewerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ThirdActivityModule.ThirdActivitySubcomponent.class})
public abstract class ThirdActivityModule {
    private ThirdActivityModule() { }

    // Dagger allows only one binding for this PdfFileViewerFragment key in the map.
    @Binds
    @IntoMap
    @ClassKey(PdfFileViewerFragment.class)
    abstract AndroidInjector.Factory<?> bindFactory(ThirdActivitySubcomponent.ThirdActivitySubcomponentFactory f);

    // Built once for each injected fragment.
    @Subcomponent(modules = app.di.factories.PdfViewerModule.class)
    public interface ThirdActivitySubcomponent extends AndroidInjector<PdfFileViewerFragment> {
        @Subcomponent.Factory
        interface ThirdActivitySubcomponentFactory extends AndroidInjector.Factory<PdfFileViewerFragment> {}
    }
}
