/*
 * Static setters for Dagger member injection of GarroNorPageFragment that write the product
 * adapter contract and the image loader into its fields.
 */
package bbm.techspecsbom.view;

import dagger.MembersInjector;

import garronor.ProductAdapterContract;

import com.velnerix.bbm.app.net.image.ImageLoader;

public abstract class GarroNorMembersInjector implements MembersInjector<GarroNorPageFragment> {
    /**
     * Despite its name, this sets garroNorAdapter, not a repository.
     */
    public static void injectRepository(GarroNorPageFragment fragment, ProductAdapterContract productAdapterContract) {
        fragment.garroNorAdapter = productAdapterContract;
    }

    /**
     * Writes the image loader into the fragment's imageLoader field.
     */
    public static void injectRouter(GarroNorPageFragment fragment, ImageLoader imageLoader) {
        fragment.imageLoader = imageLoader;
    }
}
