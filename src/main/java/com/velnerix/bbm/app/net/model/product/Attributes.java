/*
 * Holds a product's attributes as plain fields with getters only: text, pricing, media,
 * specifications, rating, fulfilment options, delivery and ordering flags, legal and safety lists,
 * and category data. The class has no explicit constructor and no setter, so its fields are set
 * only by reflection. Any field that is not set stays null, or false for the three booleans. Each
 * getter returns the stored object or list itself, so a change made through a returned list is
 * seen by every later caller.
 */
package com.velnerix.bbm.app.net.model.product;

import java.util.List;

public class Attributes {
    private String ean;
    private String name;
    private String shortName;
    private Pricing pricing;
    private String description;
    private List<String> infoBullets;
    private String featureSummary;
    private List<String> features;
    private List<MediaObject> mediaObjects;
    private List<TechSpec> technicalSpecifications;
    private AverageRating averageRating;
    private FulfilmentOptions fulfilmentOptions;
    /**
     * Primitive, so a missing value reads as false and looks the same as an explicit false. The
     * same holds for contactCentreOrderingOnly and purchasable.
     */
    private boolean sundayDeliveryAvailable;
    private String sundayDeliveryMessage;
    private boolean contactCentreOrderingOnly;
    private String deliveryChargeMessage;
    private Url url;
    private HealthAndSafety healthAndSafety;
    private String promotion;
    private boolean purchasable;
    /**
     * Like every list here, this can be null rather than empty when nothing was supplied, so
     * callers must handle both cases.
     */
    private List<BundleBillOfMaterial> bundleBillOfMaterials;
    private List<MultiSku> multiSkus;
    private List<ProductManual> manuals;
    private List<String> legalNotices;
    private List<String> biocides;
    private List<String> biocideTreated;
    private String merchandisingTag;
    private String energyRatingLabelColour;
    private String primaryCategoryName;
    /**
     * Kept as a String rather than a number, so the id is compared as text and keeps leading zeros
     * or non-digit characters.
     */
    private String primaryCategoryId;
    private ApplicableServices applicableServices;

    public String getEan() {
        return ean;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getInfoBullets() {
        return infoBullets;
    }

    public String getFeatureSummary() {
        return featureSummary;
    }

    public List<String> getFeatures() {
        return features;
    }

    public List<MediaObject> getMediaObjects() {
        return mediaObjects;
    }

    public List<TechSpec> getTechnicalSpecifications() {
        return technicalSpecifications;
    }

    public AverageRating getAverageRating() {
        return averageRating;
    }

    public FulfilmentOptions getFulfilmentOptions() {
        return fulfilmentOptions;
    }

    public boolean isSundayDeliveryAvailable() {
        return sundayDeliveryAvailable;
    }

    public String getSundayDeliveryMessage() {
        return sundayDeliveryMessage;
    }

    public boolean isContactCentreOrderingOnly() {
        return contactCentreOrderingOnly;
    }

    public String getDeliveryChargeMessage() {
        return deliveryChargeMessage;
    }

    public Url getUrl() {
        return url;
    }

    public HealthAndSafety getHealthAndSafety() {
        return healthAndSafety;
    }

    public String getPromotion() {
        return promotion;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public List<BundleBillOfMaterial> getBundleBillOfMaterials() {
        return bundleBillOfMaterials;
    }

    public List<MultiSku> getMultiSkus() {
        return multiSkus;
    }

    public List<ProductManual> getManuals() {
        return manuals;
    }

    public List<String> getLegalNotices() {
        return legalNotices;
    }

    public List<String> getBiocides() {
        return biocides;
    }

    public List<String> getBiocideTreated() {
        return biocideTreated;
    }

    public String getMerchandisingTag() {
        return merchandisingTag;
    }

    public String getEnergyRatingLabelColour() {
        return energyRatingLabelColour;
    }

    public String getPrimaryCategoryName() {
        return primaryCategoryName;
    }

    public String getPrimaryCategoryId() {
        return primaryCategoryId;
    }

    public ApplicableServices getApplicableServices() {
        return applicableServices;
    }
}
