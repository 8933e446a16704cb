// Backend replacement: the in-memory data and rules of the shop's REST servers (which can't be
// had). BackendServer serves it over HTTP; tests change it through the public methods here.
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * App config, accounts, OAuth tokens (issued, expiring and refreshed), a small catalogue with
 * categories and stores, and per-customer baskets and wish lists. All methods are synchronized: the
 * server runs handlers on several threads.
 */
public final class BackendState {

    /** A product of the catalogue. */
    public static final class Product {
        public final String ean;
        public final String name;
        public final String categoryId;
        public final double price;
        public int stock;
        /** Products sharing a variant group are each other's variants (the page's variant picker). */
        public String variantGroup;
        public String variantName;
        public String variantValue;
        /** The roundel (by name, from roundels.json) and energy label (from energyratings.json) shown on the product. */
        public String merchandisingTag;
        public String energyLabel;
        /** The promotions running on the product (the product page's promotion line). */
        public final List<Promotion> promotions = new ArrayList<>();
        /** Product: the technical specifications (name to value), the bill of materials (EAN to
         *  count) and the paint coverage per litre (the product page's calculator, when shown). */
        public final Map<String, String> techSpecs = new LinkedHashMap<>();
        public final Map<String, Integer> billOfMaterials = new LinkedHashMap<>();
        public String coverage;
        public String coverageUnit;
        /** "NotForSale" for a product no longer sold (the basket refuses it), else null. */
        public String status;
        /** The marketplace seller (seller(id)) whose offer the product is; null for the shop's own. */
        public String sellerId;

        public Product(String ean, String name, String categoryId, double price, int stock) {
            this.ean = ean;
            this.name = name;
            this.categoryId = categoryId;
            this.price = price;
            this.stock = stock;
        }

        void setVariant(String group, String name, String value) {
            variantGroup = group;
            variantName = name;
            variantValue = value;
        }
    }

    /** A promotion on a product: its text and when it runs (ISO times, as the promotions API gives them). */
    public static final class Promotion {
        public final String id;
        public final String text;
        public final String startDate;
        public final String endDate;

        public Promotion(String id, String text, String startDate, String endDate) {
            this.id = id;
            this.text = text;
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }

    /** A store with its position. */
    public static final class Store {
        public final String id;
        public final String name;
        public final double lat;
        public final double lng;
        /** Contact and address, as the store's details page shows them. */
        public String telephone = "0333 014 3098";
        public String postcode = "";
        public List<String> addressLines = new ArrayList<>();
        /** Opening and closing time per weekday name ("Monday".."Sunday"); a day left out is closed. */
        public final Map<String, String[]> hours = new LinkedHashMap<>();
        public List<String> facilities = new ArrayList<>();
        /** The departments' own lines (department name to telephone), shown in place of the store's. */
        public final Map<String, String> departmentContacts = new LinkedHashMap<>();

        public Store(String id, String name, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
            for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}) {
                hours.put(day, new String[]{"07:00", "20:00"});
            }
            hours.put("Sunday", new String[]{"10:00", "16:00"});
            departmentContacts.put("Kitchens and bathrooms", "0333 014 3099");
            departmentContacts.put("Trade counter", "0333 014 3100");
        }
    }

    /**
     * A place the place search (localities service) knows: a town or a postcode, with its country
     * code and centre.
     */
    public static final class Locality {
        public final String publicId;
        public final String description;
        public final String postcode;
        public final String country;
        public final double lat;
        public final double lng;

        public Locality(String publicId, String description, String postcode, String country, double lat, double lng) {
            this.publicId = publicId;
            this.description = description;
            this.postcode = postcode;
            this.country = country;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** One basket line. */
    public static final class Line {
        public final String id;
        public final String ean;
        public int quantity;
        public String storeId;

        Line(String id, String ean, int quantity, String storeId) {
            this.id = id;
            this.ean = ean;
            this.quantity = quantity;
            this.storeId = storeId;
        }
    }

    /** A basket of one customer (guest or registered). */
    public static final class Basket {
        public final String id;
        public final List<Line> lines = new ArrayList<>();
        /** Applied promotions: code (or card number) to promotion type (VOUCHER, DISCOUNT, CLUB_CARD). */
        public final Map<String, String> promotions = new LinkedHashMap<>();
        /** Basket and checkout: the lines saved for later, out of the basket's totals. */
        public final List<Line> savedLines = new ArrayList<>();
        /** The customer's store for the basket (product details: the availability check). */
        public String storeId;

        Basket(String id) {
            this.id = id;
        }

        public int totalQuantity() {
            int total = 0;
            for (Line line : lines) {
                total += line.quantity;
            }
            return total;
        }
    }

    /** A wish list of one customer. */
    public static final class WishList {
        public final String id;
        public final String name;
        public final long created;
        public final Map<String, Integer> products = new LinkedHashMap<>();

        WishList(String id, String name, long created) {
            this.id = id;
            this.name = name;
            this.created = created;
        }
    }

    /** An issued access token. */
    public static final class Token {
        public final String accessToken;
        public final String refreshToken;
        /** The customer id, or "guest-..." for an anonymous session. */
        public final String subject;
        public final long expiresAtMillis;

        Token(String accessToken, String refreshToken, String subject, long expiresAtMillis) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.subject = subject;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    // Config
    private boolean maintenance;
    private String maintenanceTitle = "We'll be back soon";
    private String maintenanceMessage = "The app is being updated. Please try again later.";
    private String minVersion = "1.0";
    private String rootedTitle;
    private String bannerMessage;
    // The deployment's setting (global_ciam in the deployment's flags).
    private boolean globalCiam = Boolean.parseBoolean(
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.deployment().getProperty("global_ciam"));
    private boolean bannerDisplayed;
    private String rootedMessage;
    private final List<String> externalUrls = new ArrayList<>();

    // Accounts and tokens
    private final Map<String, String> passwords = new LinkedHashMap<>();
    private final Map<String, String> customerIds = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new LinkedHashMap<>();
    private final Map<String, Token> refreshTokens = new LinkedHashMap<>();
    private long accessTokenTtlSeconds = 3600;
    private int tokensIssued;
    private int unauthorizedResponses;
    private final Map<String, String> pendingAccounts = new LinkedHashMap<>();
    private final Map<String, String> activationSecrets = new LinkedHashMap<>();
    private final Map<String, String> customerTypes = new LinkedHashMap<>();
    private final Map<String, String> registeredCards = new LinkedHashMap<>();
    private final Map<String, String[]> resetFlows = new LinkedHashMap<>();
    private final Map<String, String> lastPasscodes = new LinkedHashMap<>();
    private final Map<String, String> lastPasscodeChannels = new LinkedHashMap<>();
    // Auth: the e-mailed reset links' secrets (secret -> e-mail) and the last one sent.
    private final Map<String, String> resetLinks = new LinkedHashMap<>();
    private final Map<String, String> lastResetLinks = new LinkedHashMap<>();
    private final java.util.Random random = new java.security.SecureRandom();

    // Catalogue
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final Map<String, Store> stores = new LinkedHashMap<>();
    private final Map<String, Map<String, Integer>> storeStock = new LinkedHashMap<>();
    private final List<Locality> localities = new ArrayList<>();
    // Scan & Go: the in-store point-of-sale service.
    private final ScanAndGoPos scanAndGo = new ScanAndGoPos(this);

    // Per-customer data, keyed by token subject
    private final Map<String, Basket> baskets = new LinkedHashMap<>();
    private final Map<String, List<WishList>> wishLists = new LinkedHashMap<>();

    /** The Scan & Go point-of-sale service (workstations, items, transactions, the till). */
    public ScanAndGoPos scanAndGo() {
        return scanAndGo;
    }

    public BackendState() {
        categories.put("root", "All departments");
        categories.put("paint", "Paint & decorating");
        categories.put("garden", "Garden");
        categories.put("tools", "Tools");
        addProduct(new Product("5010212579656", "Silk emulsion paint, white 2.5L", "paint", 18.0, 40));
        addProduct(new Product("5010212579663", "Matt emulsion paint, magnolia 5L", "paint", 24.5, 12));
        addProduct(new Product("3663602431090", "Cordless drill 18V", "tools", 59.0, 5));
        products.get("3663602431090").merchandisingTag = "NEW";
        products.get("3663602431090").energyLabel = "A";
        products.get("5010212579656").setVariant("emulsion", "Finish", "Silk");
        products.get("5010212579663").setVariant("emulsion", "Finish", "Matt");
        Seller seller = new Seller("S-100", "Garden Tools Ltd", "GB123456789");
        seller.corporateName = "Garden Tools Limited";
        seller.contact.put("street1", "1 High Street");
        seller.contact.put("city", "Leeds");
        seller.contact.put("country", "GBR");
        seller.contact.put("postCode", "LS1 1AA");
        seller.returnPolicy = "Returns are accepted within 30 days.";
        seller.recyclingPolicy = "Old appliances are collected free of charge.";
        seller.terms.put("T1", "Orders ship within 3 working days.");
        seller.producers.put("EEE", "FR-EEE-0042");
        sellers.put(seller.id, seller);
        reviews.add(new Review("3663602431090", "DiyDave", "dave@example.com", "Does the job",
                "Light and the battery lasts a whole afternoon.", 4, "2026-03-02T10:15:00.000Z"));
        reviews.add(new Review("3663602431090", "Sam", "sam@example.com", "Great drill",
                "Drilled through brick with no trouble.", 5, "2026-04-11T08:00:00.000Z"));
        products.get("3663602431090").promotions.add(new Promotion("PR-1", "Buy the drill, get a 2nd battery half price",
                "2026-01-01T00:00:00.000Z", "2099-12-31T23:59:59.000Z"));
        addProduct(new Product("3663602982103", "Claw hammer 16oz", "tools", 9.5, 30));
        addProduct(new Product("5052931053259", "Garden hose 30m", "garden", 22.0, 0));
        // Product: a kit with its bill of materials, the parts' specifications, a paint's
        // coverage (the calculator) and the hammer's reviews (more than the page shows). The kit has its own
        // category and a name the other searches ("o", "tools") do not find.
        addProduct(new Product("5059340123456", "Starter kit", "kits", 65.0, 8));
        products.get("5059340123456").billOfMaterials.put("3663602431090", 1);
        products.get("5059340123456").billOfMaterials.put("3663602982103", 2);
        products.get("3663602431090").techSpecs.put("Voltage", "18V");
        products.get("3663602431090").techSpecs.put("Weight", "1.6kg");
        products.get("3663602982103").techSpecs.put("Head weight", "16oz");
        products.get("3663602982103").techSpecs.put("Handle", "Fibreglass");
        products.get("5010212579656").coverage = "13";
        products.get("5010212579656").coverageUnit = "m2";
        reviews.add(new Review("3663602982103", "Jo", "jo@example.com", "Solid", "Well balanced.", 5, "2026-02-01T09:00:00.000Z"));
        reviews.add(new Review("3663602982103", "Alex", "alex@example.com", "Good grip", "The handle does not slip.", 4, "2026-02-03T09:00:00.000Z"));
        reviews.add(new Review("3663602982103", "Kim", "kim@example.com", "Heavy", "A bit heavy for small jobs.", 3, "2026-02-05T09:00:00.000Z"));
        reviews.add(new Review("3663602982103", "Lee", "lee@example.com", "Fine", "Does what a hammer does.", 4, "2026-02-07T09:00:00.000Z"));
        // Stores: places for the place search, each near one of the stores (or none).
        localities.add(new Locality("loc-london", "London, City of London, United Kingdom", "WC2N 5HR", "gb", 51.5080, -0.1247));
        localities.add(new Locality("loc-bristol", "Bristol, City of Bristol, United Kingdom", "BS1 5DB", "gb", 51.4510, -2.5980));
        localities.add(new Locality("loc-manchester", "Manchester, Greater Manchester, United Kingdom", "M1 1AE", "gb", 53.4794, -2.2453));
        localities.add(new Locality("loc-lerwick", "Lerwick, Shetland Islands, United Kingdom", "ZE1 0LL", "gb", 60.1547, -1.1494));
        localities.add(new Locality("loc-dublin", "Dublin, County Dublin, Ireland", "D02 X285", "ie", 53.3498, -6.2603));
        localities.add(new Locality("loc-paris", "Paris, Ile-de-France, France", "75001", "fr", 48.8566, 2.3522));
        stores.put("1001", new Store("1001", "City Centre", 51.5072, -0.1276));
        stores.put("1002", new Store("1002", "Riverside", 51.4545, -2.5879));
        stores.put("1003", new Store("1003", "North Park", 53.4808, -2.2426));
        stores.get("1001").addressLines = new ArrayList<>(List.of("1 Strand", "London"));
        stores.get("1001").postcode = "WC2N 5HR";
        stores.get("1001").facilities = new ArrayList<>(List.of("Click & Collect", "Trade desk"));
        stores.get("1002").addressLines = new ArrayList<>(List.of("Harbourside", "Bristol"));
        stores.get("1002").postcode = "BS1 5DB";
        stores.get("1003").addressLines = new ArrayList<>(List.of("Park Road", "Manchester"));
        stores.get("1003").postcode = "M1 1AD";
        addCustomer("shopper@example.com", "Passw0rd!");
        putPage("/customer-support/contact-us", "Contact us",
                "<h1>Contact us</h1><p>Call us on <a href=\"tel:03330143098\">0333 014 3098</a></p>");
        putPage("/customer-support/privacy", "Privacy policy",
                "<h1>Privacy policy</h1><p>How we use the details you give us.</p>");
        putPage("/customer-support/terms-and-conditions", "Terms and conditions",
                "<h1>Terms and conditions</h1><p>The terms of buying from us.</p>");
        setLocalPrice("1002", "5010212579656", 16.0);
    }

    // ---- Config ----

    public synchronized void setMaintenance(boolean enabled) {
        this.maintenance = enabled;
    }

    public synchronized void setMaintenanceMessage(String title, String message) {
        this.maintenanceTitle = title;
        this.maintenanceMessage = message;
    }

    public synchronized boolean isMaintenance() {
        return maintenance;
    }

    /** The lowest app version allowed; the app shows a forced update below it. */
    public synchronized void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    /**
     * The message shown on rooted devices; while one is set, the config carries it under "rooted"
     * and the app checks the device. Null title clears it.
     */
    public synchronized void setRootedMessage(String title, String message) {
        this.rootedTitle = title;
        this.rootedMessage = message;
    }

    /** Access tokens whose tenant the shop no longer serves (every call with one is refused). */
    private final java.util.Set<String> otherTenantTokens = new java.util.HashSet<>();

    /** Moves an access token to a tenant this shop does not serve. */
    public synchronized void moveTokenToOtherTenant(String accessToken) {
        otherTenantTokens.add(accessToken);
    }

    synchronized boolean isOtherTenant(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ")
            && otherTenantTokens.contains(authorization.substring("Bearer ".length()));
    }

    /** Whether sign-in goes through the global customer identity (its tokens carry a userType). */
    public synchronized void setGlobalCiam(boolean enabled) {
        this.globalCiam = enabled;
    }

    /** The global banner's message and whether the app shows it; a null message removes it. */
    public synchronized void setGlobalBanner(String message, boolean displayed) {
        this.bannerMessage = message;
        this.bannerDisplayed = displayed;
    }

    /** global-banner.json: the banner as a content entry, or no data when none is published. */
    synchronized Map<String, Object> globalBanner() {
        Map<String, Object> response = new LinkedHashMap<>();
        if (bannerMessage == null) {
            response.put("data", null);
            return response;
        }
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("message", bannerMessage);
        banner.put("textColor", "#FFFFFF");
        banner.put("backgroundColor", "#1E5AA8");
        banner.put("messageFontSize", "14");
        banner.put("displayOnNative", bannerDisplayed);
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("globalHeaderBanner", banner);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", "globalBanner");
        data.put("id", "global-banner");
        data.put("attributes", attributes);
        response.put("data", data);
        return response;
    }

    synchronized Map<String, Object> config() {
        Map<String, Object> config = new LinkedHashMap<>();
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("min-version", minVersion);
        version.put("title", "Update required");
        version.put("message", "Please update the app to carry on shopping.");
        version.put("cta", cta(false, "Update", "https://play.google.com/store"));
        config.put("app-version", version);
        Map<String, Object> maintenanceMode = new LinkedHashMap<>();
        maintenanceMode.put("enabled", maintenance);
        maintenanceMode.put("title", maintenanceTitle);
        maintenanceMode.put("message", maintenanceMessage);
        maintenanceMode.put("cta", cta(true, null, null));
        config.put("maintenance", maintenanceMode);
        if (rootedTitle != null) {
            Map<String, Object> rooted = new LinkedHashMap<>();
            rooted.put("title", rootedTitle);
            rooted.put("message", rootedMessage);
            config.put("rooted", rooted);
        }
        Map<String, Object> cms = new LinkedHashMap<>();
        cms.put("external-urls", new ArrayList<>(externalUrls));
        config.put("cms", cms);
        Map<String, Object> ciam = new LinkedHashMap<>();
        ciam.put("enabled", globalCiam);
        ciam.put("description", "Global customer identity");
        config.put("globalCIAM", ciam);
        return config;
    }

    private static Map<String, Object> cta(boolean hidden, String title, String url) {
        Map<String, Object> cta = new LinkedHashMap<>();
        cta.put("hidden", hidden);
        cta.put("title", title);
        cta.put("url", url);
        return cta;
    }

    // ---- Accounts and tokens ----

    public synchronized String addCustomer(String email, String password) {
        passwords.put(email, password);
        String id = customerIds.get(email);
        if (id == null) {
            id = "C" + (10000 + customerIds.size());
            customerIds.put(email, id);
        }
        return id;
    }

    /** The e-mail of a customer id, or null (a guest session has none). */
    public synchronized String emailOf(String customerId) {
        for (Map.Entry<String, String> entry : customerIds.entrySet()) {
            if (entry.getValue().equals(customerId)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public synchronized boolean hasCustomer(String email) {
        return passwords.containsKey(email);
    }

    public synchronized void setAccessTokenTtlSeconds(long seconds) {
        this.accessTokenTtlSeconds = seconds;
    }

    /** Makes every access token issued so far expired; refresh tokens stay valid. */
    public synchronized void expireAccessTokens() {
        for (Map.Entry<String, Token> entry : new ArrayList<>(accessTokens.entrySet())) {
            Token old = entry.getValue();
            Token expired = new Token(old.accessToken, old.refreshToken, old.subject, 0);
            accessTokens.put(entry.getKey(), expired);
            refreshTokens.put(old.refreshToken, expired);
        }
    }

    /** Number of tokens issued (by any grant). */
    public synchronized int tokensIssued() {
        return tokensIssued;
    }

    /** Number of 401 answers given to requests with a missing, unknown or expired token. */
    public synchronized int unauthorizedResponses() {
        return unauthorizedResponses;
    }

    /** Password grant: null when the credentials are wrong. "ANON"/"ANON" gives a guest session. */
    public synchronized Token passwordGrant(String username, String password) {
        if ("ANON".equals(username) && "ANON".equals(password)) {
            return issue("guest-" + UUID.randomUUID());
        }
        // Guest checkout's sign-in: the e-mail with "GUEST" gives the session of the guest who
        // checked out with that e-mail, else a new guest session.
        if ("GUEST".equals(password)) {
            if (username == null || !username.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return null;
            }
            for (Map.Entry<String, String> guest : guestEmails.entrySet()) {
                if (guest.getValue().equalsIgnoreCase(username)) {
                    return issue(guest.getKey());
                }
            }
            return issue("guest-" + UUID.randomUUID());
        }
        if (username == null || password == null || !password.equals(passwords.get(username))) {
            return null;
        }
        return issue(customerIds.get(username));
    }

    /** Client-credentials grant: a guest session. */
    synchronized Token clientGrant() {
        return issue("guest-" + UUID.randomUUID());
    }

    /**
     * Refresh grant: the old refresh token is used up and the new pair keeps the same subject; null
     * for an unknown or used refresh token.
     */
    synchronized Token refreshGrant(String refreshToken) {
        Token old = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (old == null) {
            return null;
        }
        accessTokens.remove(old.accessToken);
        return issue(old.subject);
    }

    private Token issue(String subject) {
        Token token = new Token("at-" + UUID.randomUUID(), "rt-" + UUID.randomUUID(), subject,
                System.currentTimeMillis() + accessTokenTtlSeconds * 1000);
        accessTokens.put(token.accessToken, token);
        refreshTokens.put(token.refreshToken, token);
        tokensIssued++;
        return token;
    }

    synchronized long ttlSeconds() {
        return accessTokenTtlSeconds;
    }

    /** The subject of a valid bearer header, or null (and the 401 is counted). */
    synchronized String authorize(String authorizationHeader) {
        String subject = null;
        if (authorizationHeader != null && authorizationHeader.startsWith("Bearer ")) {
            Token token = accessTokens.get(authorizationHeader.substring("Bearer ".length()).trim());
            if (token != null && token.expiresAtMillis > System.currentTimeMillis()) {
                subject = token.subject;
            }
        }
        if (subject == null) {
            unauthorizedResponses++;
        }
        return subject;
    }

    // ---- Registration, activation and passwords ----

    /** The backend's password rule: 8 to 35 characters with a digit or a capital letter. */
    public static boolean isStrongPassword(String password) {
        return password != null && password.matches("^(?=.{8,35}$).*[\\d\\p{Upper}].*");
    }

    /**
     * Registers an unactivated account and returns its activation secret (the one the e-mailed
     * link carries); null when the e-mail is already taken. The password must pass the rule.
     */
    public synchronized String register(String email, String password, String customerType, String loyaltyCardNumber) {
        if (passwords.containsKey(email) || pendingAccounts.containsKey(email)) {
            return null;
        }
        pendingAccounts.put(email, password);
        customerTypes.put(email, customerType);
        if (loyaltyCardNumber != null && !loyaltyCardNumber.isEmpty()) {
            registeredCards.put(email, loyaltyCardNumber);
        }
        String secret = "act-" + UUID.randomUUID();
        activationSecrets.put(email, secret);
        return secret;
    }

    public synchronized boolean isUnactivated(String email) {
        return pendingAccounts.containsKey(email);
    }

    /** The secret of the activation link last sent to email, or null. */
    public synchronized String activationSecret(String email) {
        return activationSecrets.get(email);
    }

    public synchronized String customerType(String email) {
        return customerTypes.get(email);
    }

    /**
     * Activates a registered account: the link's secret and the account's password must match.
     * Returns null on success, else the error code.
     */
    public synchronized String activate(String email, String password, String secret) {
        if (secret == null || secret.isEmpty()) {
            return "VERIFICATION_LINK_REQUIRED";
        }
        if (!secret.equals(activationSecrets.get(email))) {
            return "VERIFICATION_LINK_EXPIRED";
        }
        String pending = pendingAccounts.get(email);
        if (pending == null || !pending.equals(password)) {
            return "INVALID_CREDENTIALS";
        }
        pendingAccounts.remove(email);
        activationSecrets.remove(email);
        addCustomer(email, password);
        return null;
    }

    /**
     * Starts a password reset for a known customer: a six-digit one-time passcode is "sent" through
     * the channel and a flow id returned; null for an unknown e-mail.
     */
    public synchronized String startPasswordReset(String email, String channel) {
        if (!passwords.containsKey(email)) {
            return null;
        }
        String flowId = "flow-" + UUID.randomUUID();
        String passcode = String.format("%06d", random.nextInt(1_000_000));
        resetFlows.put(flowId, new String[] {email, passcode, "SENT"});
        lastPasscodes.put(email, passcode);
        lastPasscodeChannels.put(email, channel);
        return flowId;
    }

    /** The passcode last sent to email (as the customer would read it), or null. */
    public synchronized String lastPasscode(String email) {
        return lastPasscodes.get(email);
    }

    public synchronized String lastPasscodeChannel(String email) {
        return lastPasscodeChannels.get(email);
    }

    /**
     * Checks the passcode of a flow: on success a new flow id (the one the new password is set
     * with) is returned; a wrong code gives ONE_TIME_PASSCODE_VALIDATION_FAILED and an unknown flow
     * ONE_TIME_PASSCODE_EXPIRED (as "!" + code).
     */
    public synchronized String validatePasscode(String email, String flowId, String passcode) {
        String[] flow = flowId == null ? null : resetFlows.get(flowId);
        if (passcode == null || passcode.isEmpty()) {
            return "!ONE_TIME_PASSCODE_REQUIRED";
        }
        if (flow == null || !flow[0].equals(email) || !"SENT".equals(flow[2])) {
            return "!ONE_TIME_PASSCODE_EXPIRED";
        }
        if (!flow[1].equals(passcode)) {
            return "!ONE_TIME_PASSCODE_VALIDATION_FAILED";
        }
        resetFlows.remove(flowId);
        String validated = "flow-" + UUID.randomUUID();
        resetFlows.put(validated, new String[] {email, passcode, "VALIDATED"});
        return validated;
    }

    /** Sets a new password on a validated flow; null on success, else the error code. */
    public synchronized String resetPassword(String email, String flowId, String newPassword) {
        String[] flow = flowId == null ? null : resetFlows.get(flowId);
        if (flow == null || !flow[0].equals(email) || !"VALIDATED".equals(flow[2])) {
            return "FLOW_ID_REQUIRED";
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return "NEW_PASSWORD_REQUIRED";
        }
        if (!isStrongPassword(newPassword)) {
            return "NEW_PASSWORD_INVALID";
        }
        resetFlows.remove(flowId);
        passwords.put(email, newPassword);
        return null;
    }

    /**
     * E-mails a password reset link to a known customer (its secret is what the link carries);
     * an unknown e-mail gets nothing, and the request is answered alike.
     */
    public synchronized void sendResetLink(String email) {
        if (passwords.containsKey(email)) {
            String secret = "reset-" + UUID.randomUUID();
            resetLinks.put(secret, email);
            lastResetLinks.put(email, secret);
        }
    }

    /** The secret of the reset link last e-mailed to email, or null. */
    public synchronized String lastResetLink(String email) {
        return lastResetLinks.get(email);
    }

    /**
     * Sets a new password with a reset link's secret; null on success, else the error code. A
     * used link, and every other link of the customer, stops working.
     */
    public synchronized String resetPasswordWithLink(String secret, String newPassword) {
        String email = secret == null ? null : resetLinks.get(secret);
        if (email == null) {
            return "CUSTOMER_SECRET_LINK_EXPIRED";
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return "PASSWORD_IS_EMPTY";
        }
        if (newPassword.equalsIgnoreCase(email)) {
            return "CUSTOMER_EMAIL_AND_PASSWORD_IDENTICAL";
        }
        if (!isStrongPassword(newPassword)) {
            return "INCORRECT_PASSWORD";
        }
        resetLinks.values().removeIf(email::equals);
        passwords.put(email, newPassword);
        return null;
    }

    /** Changes the signed-in customer's password; null on success, else the error code. */
    public synchronized String changePassword(String customerId, String oldPassword, String newPassword) {
        String email = null;
        for (Map.Entry<String, String> entry : customerIds.entrySet()) {
            if (entry.getValue().equals(customerId)) {
                email = entry.getKey();
            }
        }
        if (email == null) {
            return "INVALID_TOKEN";
        }
        if (oldPassword == null || oldPassword.isEmpty()) {
            return "OLD_PASSWORD_REQUIRED";
        }
        if (!oldPassword.equals(passwords.get(email))) {
            return "OLD_PASSWORD_INCORRECT";
        }
        if (newPassword == null || newPassword.isEmpty()) {
            return "NEW_PASSWORD_REQUIRED";
        }
        if (newPassword.equals(oldPassword)) {
            return "NEW_PASSWORD_EQUALS_TO_OLD";
        }
        if (newPassword.equalsIgnoreCase(email)) {
            return "EMAIL_AND_PASSWORD_IDENTICAL";
        }
        if (!isStrongPassword(newPassword)) {
            return "NEW_PASSWORD_INVALID";
        }
        passwords.put(email, newPassword);
        return null;
    }

    public synchronized String customerId(String email) {
        return customerIds.get(email);
    }

    // ---- Catalogue ----

    public synchronized void addProduct(Product product) {
        products.put(product.ean, product);
    }

    public synchronized Product product(String ean) {
        return products.get(ean);
    }

    /** Products matching all given filters (each may be null): text (name or barcode), EAN list, category. */
    /** The roundels products can carry: name (the product's merchandising tag), colours and text. */
    synchronized List<Map<String, Object>> roundels() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(label("NEW", "#FFD700", "#000000", "New"));
        list.add(label("SALE", "#D0021B", "#FFFFFF", "Sale"));
        return list;
    }

    /** The energy rating labels: name (the product's label colour), colours and text. */
    synchronized List<Map<String, Object>> energyRatings() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(label("A", "#00A651", "#FFFFFF", "A"));
        list.add(label("B", "#50B848", "#FFFFFF", "B"));
        list.add(label("G", "#ED1C24", "#FFFFFF", "G"));
        return list;
    }

    private static Map<String, Object> label(String name, String background, String color, String text) {
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("name", name);
        label.put("background", background);
        label.put("color", color);
        label.put("text", text);
        return label;
    }

    /**
     * The promotions API's answer for some EANs: one entry per known product, each with its
     * promotions (an empty list when none run); unknown EANs are left out.
     */
    synchronized Map<String, Object> promotions(List<String> eans) {
        List<Object> data = new ArrayList<>();
        for (String ean : eans) {
            Product product = products.get(ean);
            if (product == null) continue;
            List<Object> list = new ArrayList<>();
            for (Promotion promotion : product.promotions) {
                Map<String, Object> attributes = new LinkedHashMap<>();
                attributes.put("text", promotion.text);
                attributes.put("startDate", promotion.startDate);
                attributes.put("endDate", promotion.endDate);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", promotion.id);
                entry.put("type", "promotions");
                entry.put("attributes", attributes);
                list.add(entry);
            }
            Map<String, Object> attributes = new LinkedHashMap<>();
            attributes.put("ean", ean);
            attributes.put("promotions", list);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("type", "products");
            entry.put("id", ean);
            entry.put("attributes", attributes);
            data.add(entry);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("data", data);
        return response;
    }

    /** The products of a variant group, in catalogue order. */
    synchronized List<Product> variants(String group) {
        List<Product> found = new ArrayList<>();
        for (Product product : products.values()) {
            if (group != null && group.equals(product.variantGroup)) found.add(product);
        }
        return found;
    }

    synchronized List<Product> searchProducts(String query, List<String> eans, String categoryId) {
        List<Product> result = new ArrayList<>();
        for (Product product : products.values()) {
            // The text matches a product's name, or its whole barcode (a scanned code).
            if (query != null && !query.isEmpty()
                    && !product.name.toLowerCase().contains(query.toLowerCase()) && !query.equals(product.ean)) {
                continue;
            }
            if (eans != null && !eans.isEmpty() && !eans.contains(product.ean)) {
                continue;
            }
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(product.categoryId)) {
                continue;
            }
            result.add(product);
        }
        return result;
    }

    synchronized Map<String, String> categories() {
        return new LinkedHashMap<>(categories);
    }

    synchronized List<Locality> localities() {
        return new ArrayList<>(localities);
    }

    synchronized List<Store> stores() {
        return new ArrayList<>(stores.values());
    }

    public synchronized Store store(String id) {
        return stores.get(id);
    }

    /** A store's own stock of a product (a store given none: the product's catalogue stock). */
    public synchronized void setStoreStock(String storeId, String ean, int quantity) {
        storeStock.computeIfAbsent(storeId, k -> new LinkedHashMap<>()).put(ean, quantity);
    }

    synchronized int stockAt(String storeId, Product product) {
        return storeStock.getOrDefault(storeId, Map.of()).getOrDefault(product.ean, product.stock);
    }

    // ---- Baskets ----

    public synchronized Basket basket(String subject) {
        Basket basket = baskets.get(subject);
        if (basket == null) {
            basket = new Basket("B-" + UUID.randomUUID());
            baskets.put(subject, basket);
        }
        return basket;
    }

    /** Adds quantity of a product; an unknown EAN is refused (false). Same EAN and store add up. */
    public synchronized boolean addToBasket(String subject, String ean, int quantity, String storeId) {
        if (!products.containsKey(ean) || quantity <= 0) {
            return false;
        }
        Basket basket = basket(subject);
        for (Line line : basket.lines) {
            if (line.ean.equals(ean) && equal(line.storeId, storeId)) {
                line.quantity += quantity;
                return true;
            }
        }
        basket.lines.add(new Line("L-" + UUID.randomUUID(), ean, quantity, storeId));
        return true;
    }

    /** Sets a line's quantity; zero removes it. False for an unknown line. */
    synchronized boolean updateLine(String subject, String lineId, int quantity) {
        Basket basket = basket(subject);
        for (Line line : basket.lines) {
            if (line.id.equals(lineId)) {
                if (quantity <= 0) {
                    basket.lines.remove(line);
                } else {
                    line.quantity = quantity;
                }
                return true;
            }
        }
        return false;
    }

    synchronized boolean removeLine(String subject, String lineId) {
        return basket(subject).lines.removeIf(line -> line.id.equals(lineId));
    }

    /** Basket and checkout: moves a basket line (of any basket) to its saved-for-later list. */
    public synchronized boolean saveForLater(String lineId) {
        for (Basket basket : baskets.values()) {
            for (Line line : basket.lines) {
                if (line.id.equals(lineId)) {
                    basket.lines.remove(line);
                    basket.savedLines.add(line);
                    return true;
                }
            }
        }
        return false;
    }

    /** Removes saved-for-later lines; false (and nothing removed) when one of them is unknown. */
    synchronized boolean removeSavedLines(String subject, List<String> lineIds) {
        Basket basket = basket(subject);
        for (String id : lineIds) {
            if (basket.savedLines.stream().noneMatch(line -> line.id.equals(id))) {
                return false;
            }
        }
        return basket.savedLines.removeIf(line -> lineIds.contains(line.id));
    }

    /**
     * Moves the lines of the basket of the anonymous token's session into this customer's basket.
     * Returns "MERGED", "NOTHING_TO_MERGE" or "INVALID_TOKEN".
     */
    synchronized String mergeBasket(String subject, String anonymousAccessToken) {
        // The guest basket is named by the guest's access token or by the guest basket's id (the
        // origin basket id the app keeps).
        if (anonymousAccessToken != null && anonymousAccessToken.startsWith("Bearer ")) {
            anonymousAccessToken = anonymousAccessToken.substring("Bearer ".length());
        }
        Token anonymous = accessTokens.get(anonymousAccessToken);
        String guestSubject = anonymous == null ? null : anonymous.subject;
        for (Map.Entry<String, Basket> entry : baskets.entrySet()) {
            if (guestSubject == null && entry.getValue().id.equals(anonymousAccessToken)
                    && !entry.getKey().equals(subject)) {
                guestSubject = entry.getKey();
            }
        }
        if (guestSubject == null) {
            return "INVALID_TOKEN";
        }
        Basket guest = baskets.remove(guestSubject);
        if (guest == null || guest.lines.isEmpty()) {
            return "NOTHING_TO_MERGE";
        }
        for (Line line : guest.lines) {
            addToBasket(subject, line.ean, line.quantity, line.storeId);
        }
        return "MERGED";
    }

    // ---- Wish lists ----

    public synchronized List<WishList> wishLists(String subject) {
        return wishLists.computeIfAbsent(subject, s -> new ArrayList<>());
    }

    public synchronized WishList wishList(String subject, String id) {
        for (WishList list : wishLists(subject)) {
            if (list.id.equals(id)) {
                return list;
            }
        }
        return null;
    }

    public synchronized WishList createWishList(String subject, String name, String ean, int quantity) {
        WishList list = new WishList("W-" + UUID.randomUUID(), name, System.currentTimeMillis());
        if (ean != null && products.containsKey(ean)) {
            list.products.put(ean, Math.max(quantity, 1));
        }
        wishLists(subject).add(0, list);
        return list;
    }

    /** Adds the quantity to the product's line, or starts a line for it. */
    synchronized void addToWishList(WishList list, String ean, int quantity) {
        list.products.merge(ean, quantity, Integer::sum);
    }

    /** False when the list has no line for the EAN. */
    synchronized boolean setWishListQuantity(WishList list, String ean, int quantity) {
        if (!list.products.containsKey(ean)) {
            return false;
        }
        list.products.put(ean, quantity);
        return true;
    }

    synchronized void removeFromWishList(WishList list, List<String> eans) {
        for (String ean : eans) {
            list.products.remove(ean);
        }
    }

    synchronized boolean deleteWishList(String subject, String id) {
        return wishLists(subject).removeIf(list -> list.id.equals(id));
    }

    // ---- Orders, loyalty, club, customer checks ----

    public static final class Order {
        public final String number;
        public final String submittedDate;
        public final double value;
        public final List<Line> lines;
        public String status = "Submitted";
        /** The parcel locker its home-delivery lines go to (a key of lockers()), or null. */
        public String lockerId;

        Order(String number, String submittedDate, double value, List<Line> lines) {
            this.number = number;
            this.submittedDate = submittedDate;
            this.value = value;
            this.lines = lines;
        }
    }

    public static final class Transaction {
        public final String number;
        public final String storeName;
        public final String date;
        public final double amount;
        /** The card it was bought on, the store (null when only named) and its lines (EAN, quantity). */
        public String cardNumber;
        public Store store;
        public final List<Line> lines = new ArrayList<>();

        Transaction(String number, String storeName, String date, double amount) {
            this.number = number;
            this.storeName = storeName;
            this.date = date;
            this.amount = amount;
        }
    }

    private final Map<String, List<Order>> orders = new LinkedHashMap<>();
    private final Map<String, String> loyaltyCards = new LinkedHashMap<>();
    private final Map<String, List<Transaction>> transactions = new LinkedHashMap<>();
    private final List<String> clubEmails = new ArrayList<>();
    private final Map<String, String> mobileNumbers = new LinkedHashMap<>();

    /**
     * Turns the subject's basket into an order (newest first in the history) and empties the
     * basket; null when the basket is empty. The order is priced from the catalogue; its lines keep
     * their own stores.
     */
    public synchronized Order placeOrder(String subject, String submittedDate) {
        return placeOrder(subject, submittedDate, null);
    }

    /**
     * As above; an order placed for collection (collectionStoreId not null) has all its lines
     * collected from that store.
     */
    public synchronized Order placeOrder(String subject, String submittedDate, String collectionStoreId) {
        Basket basket = basket(subject);
        if (basket.lines.isEmpty()) {
            return null;
        }
        double value = 0;
        for (Line line : basket.lines) {
            Product product = products.get(line.ean);
            value += product == null ? 0 : product.price * line.quantity;
        }
        int count = 0;
        for (List<Order> list : orders.values()) {
            count += list.size();
        }
        List<Line> lines = new ArrayList<>();
        for (Line line : basket.lines) {
            lines.add(new Line(line.id, line.ean, line.quantity, collectionStoreId == null ? line.storeId : collectionStoreId));
        }
        Order order = new Order(String.valueOf(70000001 + count), submittedDate,
                Math.round(value * 100) / 100.0, lines);
        orders.computeIfAbsent(subject, key -> new ArrayList<>()).add(0, order);
        basket.lines.clear();
        return order;
    }

    /** The products ordered together with this one (in any customer's orders), most often first. */
    public synchronized List<String> boughtTogether(String ean) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (List<Order> list : orders.values()) {
            for (Order order : list) {
                if (order.lines.stream().anyMatch(line -> line.ean.equals(ean))) {
                    order.lines.stream().filter(line -> !line.ean.equals(ean))
                            .forEach(line -> counts.merge(line.ean, 1, Integer::sum));
                }
            }
        }
        List<String> eans = new ArrayList<>(counts.keySet());
        eans.sort((a, b) -> counts.get(b) - counts.get(a));
        return eans;
    }

    /** One page (1-based) of the subject's orders. */
    synchronized List<Order> orders(String subject, int page, int pageSize) {
        List<Order> all = orders.getOrDefault(subject, new ArrayList<>());
        int from = Math.max(0, (page - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    synchronized Order order(String subject, String number) {
        for (Order order : orders.getOrDefault(subject, new ArrayList<>())) {
            if (order.number.equals(number)) {
                return order;
            }
        }
        return null;
    }

    /** Parcel lockers by id: city, street, building number, location description. */
    private final Map<String, String[]> lockers = new LinkedHashMap<>(Map.of(
            "KRA01M", new String[]{"Krakow", "Mogilska", "12", "By the petrol station"}));

    synchronized String[] locker(String id) {
        return lockers.get(id);
    }

    private final Map<String, Map<String, Object>> profiles = new LinkedHashMap<>();

    /** The customer's profile as the customer service gives it: stored fields, e-mail, id, loyalty card. */
    public synchronized Map<String, Object> profile(String customerId) {
        Map<String, Object> attributes = new LinkedHashMap<>(profiles.getOrDefault(customerId, Map.of()));
        attributes.put("email", emailOf(customerId));
        attributes.put("customerAtgId", customerId);
        String card = loyaltyCards.get(customerId);
        if (card != null) {
            attributes.put("loyaltyMembership", Map.of("loyaltyCardNumber", card));
        }
        return attributes;
    }

    /**
     * Stores the plain fields and the home address sent and links the loyalty card number sent (an empty one unlinks;
     * none with createMembershipCard issues a new card);
     * false, changing nothing, when that card is linked to another customer.
     */
    public synchronized boolean updateProfile(String customerId, com.google.gson.JsonObject attributes) {
        com.google.gson.JsonElement membership = attributes.get("loyaltyMembership");
        String card = null;
        if (membership != null && membership.isJsonObject()) {
            com.google.gson.JsonElement number = membership.getAsJsonObject().get("loyaltyCardNumber");
            card = number == null || number.isJsonNull() ? "" : number.getAsString();
            for (Map.Entry<String, String> entry : loyaltyCards.entrySet()) {
                if (entry.getValue().equals(card) && !entry.getKey().equals(customerId)) {
                    return false;
                }
            }
        }
        Map<String, Object> profile = profiles.computeIfAbsent(customerId, key -> new LinkedHashMap<>());
        for (Map.Entry<String, com.google.gson.JsonElement> entry : attributes.entrySet()) {
            if (entry.getValue().isJsonPrimitive() && !entry.getKey().equals("email")
                    && !entry.getKey().equals("createMembershipCard")) {
                profile.put(entry.getKey(), entry.getValue().getAsString());
            }
            // The home address is stored whole (a later one replaces it).
            if (entry.getKey().equals("homeAddress") && entry.getValue().isJsonObject()) {
                profile.put("homeAddress", entry.getValue());
            }
        }
        if (card != null && card.isEmpty()) {
            loyaltyCards.remove(customerId);
        } else if (card != null) {
            loyaltyCards.put(customerId, card);
        } else if (attributes.has("createMembershipCard") && attributes.get("createMembershipCard").getAsBoolean()) {
            linkLoyaltyCard(customerId);
        }
        return true;
    }

    /** The customer's loyalty card number, issued on the first call and kept after. */
    synchronized String linkLoyaltyCard(String customerId) {
        return loyaltyCards.computeIfAbsent(customerId, key -> String.format("6338%012d", loyaltyCards.size() + 1));
    }

    public synchronized void addTransaction(String cardNumber, String storeName, String date, double amount) {
        List<Transaction> list = transactions.computeIfAbsent(cardNumber, key -> new ArrayList<>());
        list.add(0, new Transaction("T" + cardNumber.substring(Math.max(0, cardNumber.length() - 4)) + "-" + (list.size() + 1),
                storeName, date, amount));
    }

    /**
     * An in-store purchase on a card at a known store, priced from the catalogue (EAN to quantity);
     * its number, or null when the store or a product is unknown or a quantity is below 1.
     */
    public synchronized String addTransaction(String cardNumber, String storeId, String date, Map<String, Integer> products) {
        Store store = stores.get(storeId);
        if (store == null || products.isEmpty()) return null;
        double amount = 0;
        for (Map.Entry<String, Integer> entry : products.entrySet()) {
            Product product = this.products.get(entry.getKey());
            if (product == null || entry.getValue() < 1) return null;
            amount += product.price * entry.getValue();
        }
        addTransaction(cardNumber, store.name, date, Math.round(amount * 100) / 100.0);
        Transaction transaction = transactions.get(cardNumber).get(0);
        transaction.cardNumber = cardNumber;
        transaction.store = store;
        int line = 0;
        for (Map.Entry<String, Integer> entry : products.entrySet()) {
            transaction.lines.add(new Line(transaction.number + "-" + (++line), entry.getKey(), entry.getValue(), storeId));
        }
        return transaction.number;
    }

    /** The customer's linked loyalty card, or null. */
    synchronized String loyaltyCardOf(String customerId) {
        return loyaltyCards.get(customerId);
    }

    /** One page (1-based, as the app's list presenter asks) of a card's transactions, newest first. */
    synchronized List<Transaction> transactions(String cardNumber, int page, int size) {
        List<Transaction> all = transactions.getOrDefault(cardNumber, new ArrayList<>());
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    synchronized Transaction transaction(String id) {
        for (List<Transaction> list : transactions.values()) {
            for (Transaction transaction : list) {
                if (transaction.number.equals(id)) {
                    return transaction;
                }
            }
        }
        return null;
    }

    /** Records a club e-mail request; false when no customer has that address. */
    synchronized boolean requestClubEmail(String email) {
        if (!passwords.containsKey(email)) {
            return false;
        }
        clubEmails.add(email);
        return true;
    }

    public synchronized List<String> clubEmails() {
        return new ArrayList<>(clubEmails);
    }

    public synchronized void setMobileNumber(String email, String mobileNumber) {
        mobileNumbers.put(mobileNumber, email);
    }

    /** The mobile number a customer has given, or null. */
    synchronized String mobileNumberOf(String email) {
        for (Map.Entry<String, String> entry : mobileNumbers.entrySet()) {
            if (entry.getValue().equals(email)) return entry.getKey();
        }
        return null;
    }

    synchronized boolean hasMobileNumber(String mobileNumber) {
        return mobileNumbers.containsKey(mobileNumber);
    }

    synchronized boolean hasLoyaltyCard(String email) {
        String id = customerIds.get(email);
        return id != null && loyaltyCards.containsKey(id);
    }

    /** Names of the catalogue's products containing the keyword (case-insensitive), at most limit. */
    synchronized List<Product> suggest(String keyword, int limit) {
        List<Product> found = new ArrayList<>();
        String needle = keyword == null ? "" : keyword.toLowerCase(java.util.Locale.ROOT);
        for (Product product : products.values()) {
            if (found.size() < limit && product.name.toLowerCase(java.util.Locale.ROOT).contains(needle)) {
                found.add(product);
            }
        }
        return found;
    }

    // ---- Product reviews ----

    /** A submitted product review. */
    /** A marketplace seller (the seller page). */
    public static final class Seller {
        public final String id;
        public final String name;
        public final String taxNumber;
        public String corporateName;
        public String returnPolicy;
        public String recyclingPolicy;
        /** street1, street2, city, state, country (ISO3), postCode, webSite. */
        public final Map<String, String> contact = new LinkedHashMap<>();
        /** Terms and conditions, code to text. */
        public final Map<String, String> terms = new LinkedHashMap<>();
        /** Producer identifiers, EPR category code to producer id. */
        public final Map<String, String> producers = new LinkedHashMap<>();

        public Seller(String id, String name, String taxNumber) {
            this.id = id;
            this.name = name;
            this.taxNumber = taxNumber;
        }
    }

    private final Map<String, Seller> sellers = new LinkedHashMap<>();

    /** The seller with that id, or null. */
    public synchronized Seller seller(String id) {
        return sellers.get(id);
    }

    public static final class Review {
        public final String productId;
        public final String nickname;
        public final String email;
        public final String title;
        public final String text;
        public final int rating;
        /** When it was taken, ISO with an offset as the reviews service gives it. */
        public final String submissionTime;

        Review(String productId, String nickname, String email, String title, String text, int rating) {
            this(productId, nickname, email, title, text, rating,
                    java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC)
                            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")));
        }

        Review(String productId, String nickname, String email, String title, String text, int rating,
               String submissionTime) {
            this.submissionTime = submissionTime;
            this.productId = productId;
            this.nickname = nickname;
            this.email = email;
            this.title = title;
            this.text = text;
            this.rating = rating;
        }
    }

    private final List<Review> reviews = new ArrayList<>();
    private final Map<String, String> authorTokens = new LinkedHashMap<>();

    /**
     * Takes a review. A nickname already held by another author (the caller does not present its
     * token) is refused with "ERROR_FORM_DUPLICATE"; a rating outside 1..5 or an empty title, text,
     * nickname or e-mail with "ERROR_FORM_REQUIRED" under that field. Returns the field errors
     * (field name to code; empty when taken) and, when taken, the author's token under "token".
     */
    public synchronized Map<String, String> submitReview(String productId, String nickname, String email,
                                                         String title, String text, String rating, String token) {
        Map<String, String> errors = new LinkedHashMap<>();
        int stars = 0;
        try {
            stars = rating == null ? 0 : Integer.parseInt(rating);
        } catch (NumberFormatException ignored) {
            // reported below as a missing rating
        }
        if (stars < 1 || stars > 5) errors.put("rating", "ERROR_FORM_REQUIRED");
        if (isEmpty(title)) errors.put("title", "ERROR_FORM_REQUIRED");
        if (isEmpty(text)) errors.put("reviewtext", "ERROR_FORM_REQUIRED");
        if (isEmpty(email)) errors.put("useremail", "ERROR_FORM_REQUIRED");
        if (isEmpty(nickname)) {
            errors.put("usernickname", "ERROR_FORM_REQUIRED");
        } else if (authorTokens.containsKey(nickname) && !authorTokens.get(nickname).equals(token)) {
            errors.put("usernickname", "ERROR_FORM_DUPLICATE");
        }
        if (!errors.isEmpty()) {
            return errors;
        }
        String author = authorTokens.get(nickname);
        if (author == null) {
            author = UUID.randomUUID().toString();
            authorTokens.put(nickname, author);
        }
        reviews.add(new Review(productId, nickname, email, title, text, stars));
        Map<String, String> taken = new LinkedHashMap<>();
        taken.put("token", author);
        return taken;
    }

    /** The reviews of one product, newest first. */
    public synchronized List<Review> reviews(String productId) {
        List<Review> found = new ArrayList<>();
        for (Review review : reviews) {
            if (review.productId.equals(productId)) found.add(0, review);
        }
        return found;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    // ---- Promotions, Ecrebo vouchers, guest checkout ----

    /** Promo/voucher codes the shop accepts, with the amount off (a code is case-insensitive). */
    private final Map<String, Double> vouchers = new LinkedHashMap<>();
    /** Ecrebo codes: code to static code; codes in lockedEcreboCodes are locked to a transaction. */
    private final Map<String, String> ecreboCodes = new LinkedHashMap<>();
    private final List<String> lockedEcreboCodes = new ArrayList<>();
    /** Discount cards: number to name on card. */
    private final Map<String, String> discountCards = new LinkedHashMap<>();
    /** Guest checkouts: token subject to e-mail, and the e-mail's consented channels. */
    private final Map<String, String> guestEmails = new LinkedHashMap<>();
    private final Map<String, List<String>> guestConsents = new LinkedHashMap<>();

    {
        vouchers.put("SAVE10", 10.0);
        vouchers.put("SPRING5", 5.0);
        discountCards.put("6338200000000001", "A SHOPPER");
        ecreboCodes.put("36ABCDEFGHIJKLMNOP", "SAVE10");
        lockedEcreboCodes.add("36LOCKEDLOCKED0001");
        ecreboCodes.put("36LOCKEDLOCKED0001", "SAVE10");
    }

    public synchronized void addVoucher(String code, double amountOff) {
        vouchers.put(code.toUpperCase(java.util.Locale.ROOT), amountOff);
    }

    synchronized Basket basketById(String basketId) {
        for (Basket basket : baskets.values()) {
            if (basket.id.equals(basketId)) {
                return basket;
            }
        }
        return null;
    }

    /**
     * Applies a promotion to the basket with that id. Returns null when applied, else the error code:
     * BASKET_NOT_FOUND, PROMOTION_INVALID (unknown voucher, or a card whose details don't match),
     * PROMOTION_ALREADY_APPLIED. A voucher's thirdPartyVoucherCode, when given, is the Ecrebo code the
     * voucher code was validated from. Card expiry (month, year) must not be in the past.
     */
    /** Makes a known store the basket's store; gives the refusal (BASKET_NOT_FOUND, STORE_NOT_FOUND) or null. */
    synchronized String setBasketStore(String basketId, String storeId) {
        Basket basket = basketById(basketId);
        if (basket == null) return "BASKET_NOT_FOUND";
        if (storeId == null || !stores.containsKey(storeId)) return "STORE_NOT_FOUND";
        basket.storeId = storeId;
        return null;
    }

    synchronized String applyPromotion(String basketId, String type, String code, String thirdPartyCode,
                                       String nameOnCard, String expiryMonth, String expiryYear) {
        Basket basket = basketById(basketId);
        if (basket == null) {
            return "BASKET_NOT_FOUND";
        }
        String key = code == null ? "" : code.trim().toUpperCase(java.util.Locale.ROOT);
        // The app's customer service sends the type's raw text ("Voucher", "Discount", "ClubCard"):
        // read as VOUCHER, DISCOUNT, CLUB_CARD.
        if (type != null) {
            type = type.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(java.util.Locale.ROOT);
        }
        boolean valid;
        if ("VOUCHER".equals(type)) {
            // An Ecrebo voucher comes as the code it was validated to, with the Ecrebo code as
            // thirdPartyVoucherCode: that one must be a known, unlocked Ecrebo code for this code.
            String ecrebo = thirdPartyCode == null ? "" : thirdPartyCode.trim().toUpperCase(java.util.Locale.ROOT);
            valid = vouchers.containsKey(key) && (ecrebo.isEmpty()
                    || (key.equals(ecreboCodes.get(ecrebo)) && !lockedEcreboCodes.contains(ecrebo)));
        } else if ("DISCOUNT".equals(type)) {
            valid = nameOnCard != null && nameOnCard.trim().equalsIgnoreCase(discountCards.get(key))
                    && !expired(expiryMonth, expiryYear);
        } else if ("CLUB_CARD".equals(type)) {
            valid = loyaltyCards.containsValue(key) || key.matches("\\d{16}");
        } else {
            valid = false;
        }
        if (!valid) {
            return "PROMOTION_INVALID";
        }
        if (basket.promotions.containsKey(key)) {
            return "PROMOTION_ALREADY_APPLIED";
        }
        basket.promotions.put(key, type);
        return null;
    }

    /** Removes a promotion by code; false when the basket or the promotion is unknown. */
    synchronized boolean removePromotion(String basketId, String code) {
        Basket basket = basketById(basketId);
        return basket != null && code != null
                && basket.promotions.remove(code.trim().toUpperCase(java.util.Locale.ROOT)) != null;
    }

    /** The amount a basket's applied vouchers take off (never more than the goods' value). */
    /** What one applied promotion takes off (vouchers only; cards give nothing here). */
    synchronized double saving(String code, String type) {
        return "VOUCHER".equals(type) ? vouchers.getOrDefault(code, 0.0) : 0.0;
    }

    synchronized double discount(Basket basket, double goods) {
        double off = 0;
        for (Map.Entry<String, String> promotion : basket.promotions.entrySet()) {
            if ("VOUCHER".equals(promotion.getValue())) {
                off += vouchers.getOrDefault(promotion.getKey(), 0.0);
            }
        }
        return Math.min(off, goods);
    }

    private static boolean expired(String month, String year) {
        try {
            int m = Integer.parseInt(month.trim());
            int y = Integer.parseInt(year.trim());
            if (y < 100) {
                y += 2000;
            }
            java.time.YearMonth now = java.time.YearMonth.now();
            return m < 1 || m > 12 || java.time.YearMonth.of(y, m).isBefore(now);
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** Ecrebo validation: "VALID", "CODE_LOCKED_TO_TRANSACTION" or "CODE_NOT_FOUND". */
    synchronized String validateEcreboCode(String code) {
        if (code == null || !ecreboCodes.containsKey(code)) {
            return "CODE_NOT_FOUND";
        }
        return lockedEcreboCodes.contains(code) ? "CODE_LOCKED_TO_TRANSACTION" : "VALID";
    }

    synchronized String ecreboStaticCode(String code) {
        return ecreboCodes.get(code);
    }

    /**
     * Turns an anonymous session into a guest customer with an e-mail and its marketing consents.
     * False when the e-mail is missing or malformed, or the session is a registered customer's.
     */
    synchronized boolean convertToGuest(String subject, String email, List<String> consents) {
        if (subject == null || !subject.startsWith("guest-") || email == null
                || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return false;
        }
        guestEmails.put(subject, email);
        guestConsents.put(email, new ArrayList<>(consents));
        return true;
    }

    public synchronized String guestEmail(String subject) {
        return guestEmails.get(subject);
    }

    public synchronized List<String> guestConsents(String email) {
        List<String> consents = guestConsents.get(email);
        return consents == null ? new ArrayList<>() : new ArrayList<>(consents);
    }

    /** The subject of the session that owns the basket with that id, or null. */
    public synchronized String basketOwner(String basketId) {
        for (Map.Entry<String, Basket> entry : baskets.entrySet()) {
            if (entry.getValue().id.equals(basketId)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
    // ---- Content pages (home) ----

    /** A content page of the shop's site: what the content endpoint answers for a path. */
    public static final class Page {
        public final String path;
        public final String id;
        public final String title;
        public final String html;
        /** The categories the page links to (ids of the catalogue's categories). */
        public final List<String> categoryIds;

        Page(String path, String id, String title, String html, List<String> categoryIds) {
            this.path = path;
            this.id = id;
            this.title = title;
            this.html = html;
            this.categoryIds = categoryIds;
        }
    }

    private final Map<String, Page> pages = new LinkedHashMap<>();
    private final Map<String, Map<String, Double>> localPrices = new LinkedHashMap<>();

    /** Adds or replaces a plain content page (no category links) at a site path. */
    public synchronized void putPage(String path, String title, String html) {
        String key = normalizePath(path);
        pages.put(key, new Page(key, "page-" + (pages.size() + 1), title, html, new ArrayList<>()));
    }

    /** A store's own price for a product, shown on content pages asked for with its price code. */
    public synchronized void setLocalPrice(String storeId, String ean, double price) {
        localPrices.computeIfAbsent(storeId, k -> new LinkedHashMap<>()).put(ean, price);
    }

    /**
     * The site path of a category's products: its last segment starts with the site code ("shop03",
     * the category pattern of the app's URL matcher), so the app lists the products;
     * "/departments/<id>.cat" is the department's landing page.
     */
    public static String categoryPath(String categoryId) {
        return "/departments/shop03_" + categoryId + ".cat";
    }

    /**
     * The page at a path (a full address or a site path), or null. "/" is the home page, listing
     * every department; a department's landing page lists its products, at the prices of the store
     * whose code is given (a known store), else at the national prices. Stored pages answer as
     * they are.
     */
    synchronized Page content(String path, String localPriceCode) {
        String key = normalizePath(path);
        Store store = localPriceCode == null ? null : stores.get(localPriceCode);
        String priceNote = store == null ? "" : "<p class=\"local-prices\">Prices at " + store.name + "</p>";
        if (key.equals("/")) {
            StringBuilder html = new StringBuilder("<h1>Welcome</h1>").append(priceNote).append("<ul>");
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, String> category : categories.entrySet()) {
                if (category.getKey().equals("root")) continue;
                ids.add(category.getKey());
                html.append("<li><a href=\"").append(categoryPath(category.getKey())).append("\">")
                        .append(category.getValue()).append("</a></li>");
            }
            html.append("</ul>");
            return new Page(key, "home", "Home", html.toString(), ids);
        }
        if (key.startsWith("/departments/") && key.endsWith(".cat")) {
            String id = key.substring("/departments/".length(), key.length() - ".cat".length());
            if (!categories.containsKey(id) || id.equals("root")) return null;
            Map<String, Double> prices = store == null ? null : localPrices.get(store.id);
            StringBuilder html = new StringBuilder("<h1>").append(categories.get(id)).append("</h1>")
                    .append(priceNote).append("<ul>");
            for (Product product : searchProducts(null, null, id)) {
                double price = prices != null && prices.containsKey(product.ean) ? prices.get(product.ean) : product.price;
                html.append("<li><a href=\"/p/").append(product.ean).append(".prd\">").append(product.name)
                        .append("</a> ").append(String.format(java.util.Locale.UK, "&pound;%.2f", price)).append("</li>");
            }
            html.append("</ul>");
            List<String> ids = new ArrayList<>();
            ids.add(id);
            return new Page(key, "cat-" + id, categories.get(id), html.toString(), ids);
        }
        return pages.get(key);
    }

    /** The path of an address ("https://host/a/b/" gives "/a/b"); "" and "/" give "/". */
    static String normalizePath(String path) {
        String p = path == null ? "" : path.trim();
        int scheme = p.indexOf("://");
        if (scheme >= 0) {
            int slash = p.indexOf('/', scheme + 3);
            p = slash < 0 ? "/" : p.substring(slash);
        }
        int cut = p.indexOf('#');
        if (cut >= 0) p = p.substring(0, cut);
        cut = p.indexOf('?');
        if (cut >= 0) p = p.substring(0, cut);
        if (!p.startsWith("/")) p = "/" + p;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    // ---- My account: saved shipping addresses ----

    private final Map<String, Map<String, com.google.gson.JsonObject>> shippingAddresses = new LinkedHashMap<>();
    private int addressSequence;

    /** The customer's saved addresses (id to contact attributes), oldest first. */
    public synchronized Map<String, com.google.gson.JsonObject> shippingAddresses(String customerId) {
        return new LinkedHashMap<>(shippingAddresses.getOrDefault(customerId, Map.of()));
    }

    /**
     * Saves a new address (contact attributes with a {@code rawAddress}) and gives its id; null,
     * saving nothing, when the address has no postcode.
     */
    public synchronized String addShippingAddress(String customerId, com.google.gson.JsonObject contact) {
        if (!hasPostcode(contact)) {
            return null;
        }
        String id = "A" + (++addressSequence);
        shippingAddresses.computeIfAbsent(customerId, key -> new LinkedHashMap<>()).put(id, contact.deepCopy());
        return id;
    }

    /** "" when replaced; else the error code (ADDRESS_NOT_FOUND, MISSING_POSTCODE). */
    public synchronized String updateShippingAddress(String customerId, String addressId, com.google.gson.JsonObject contact) {
        Map<String, com.google.gson.JsonObject> addresses = shippingAddresses.getOrDefault(customerId, Map.of());
        if (!addresses.containsKey(addressId)) {
            return "ADDRESS_NOT_FOUND";
        }
        if (!hasPostcode(contact)) {
            return "MISSING_POSTCODE";
        }
        addresses.put(addressId, contact.deepCopy());
        return "";
    }

    /** Removes the named addresses; false, removing nothing, when one of them is not the customer's. */
    public synchronized boolean removeShippingAddresses(String customerId, List<String> addressIds) {
        Map<String, com.google.gson.JsonObject> addresses = shippingAddresses.getOrDefault(customerId, Map.of());
        if (addressIds.isEmpty() || !addresses.keySet().containsAll(addressIds)) {
            return false;
        }
        addresses.keySet().removeAll(addressIds);
        return true;
    }

    private static boolean hasPostcode(com.google.gson.JsonObject contact) {
        com.google.gson.JsonElement raw = contact.get("rawAddress");
        if (raw == null || !raw.isJsonObject()) {
            return false;
        }
        com.google.gson.JsonElement postcode = raw.getAsJsonObject().get("postalCode");
        return postcode != null && !postcode.isJsonNull() && !postcode.getAsString().isBlank();
    }

    // ---- My account: address lookup by postcode (the address service) ----

    /** One postal address of the lookup service's address book. */
    public static final class PostalAddress {
        public final String houseNumber, houseName, addressLine1, addressLine2, city, county, postCode;

        public PostalAddress(String houseNumber, String houseName, String addressLine1, String addressLine2,
                             String city, String county, String postCode) {
            this.houseNumber = houseNumber;
            this.houseName = houseName;
            this.addressLine1 = addressLine1;
            this.addressLine2 = addressLine2;
            this.city = city;
            this.county = county;
            this.postCode = postCode;
        }

        /** The one-line form a search lists and a details request names. */
        public String match() {
            StringBuilder line = new StringBuilder();
            for (String part : new String[] {houseName, houseNumber == null ? null : houseNumber + " " + addressLine1,
                    houseNumber == null ? addressLine1 : null, addressLine2, city, postCode}) {
                if (part != null && !part.isEmpty()) {
                    if (line.length() > 0) line.append(", ");
                    line.append(part);
                }
            }
            return line.toString();
        }
    }

    private final Map<String, List<PostalAddress>> addressBook = new LinkedHashMap<>();
    private final Map<String, List<PostalAddress>> lookupSessions = new LinkedHashMap<>();
    {
        addPostalAddress("GB", new PostalAddress("1", null, "Park Road", null, "Leeds", "West Yorkshire", "LS1 4AP"));
        addPostalAddress("GB", new PostalAddress("3", null, "Park Road", null, "Leeds", "West Yorkshire", "LS1 4AP"));
        addPostalAddress("GB", new PostalAddress(null, "Rose Cottage", "Mill Lane", "Headingley", "Leeds", "West Yorkshire", "LS6 2BB"));
        addPostalAddress("GB", new PostalAddress("10", null, "Deansgate", null, "Manchester", null, "M3 2BW"));
    }

    public synchronized void addPostalAddress(String country, PostalAddress address) {
        addressBook.computeIfAbsent(country, key -> new ArrayList<>()).add(address);
    }

    private static String compact(String text) {
        return text == null ? "" : text.replace(" ", "").toUpperCase(java.util.Locale.ROOT);
    }

    /**
     * The country's addresses whose postcode starts with the query, or whose one-line form
     * contains it (spaces and case ignored); null when the country is not served. The matches
     * are kept under a new session key, returned first in the list's place: [key, match...].
     */
    public synchronized List<String> lookupAddresses(String country, String query) {
        List<PostalAddress> book = addressBook.get(country);
        if (book == null) {
            return null;
        }
        String wanted = compact(query);
        List<PostalAddress> found = new ArrayList<>();
        for (PostalAddress address : book) {
            if (!wanted.isEmpty() && (compact(address.postCode).startsWith(wanted) || compact(address.match()).contains(wanted))) {
                found.add(address);
            }
        }
        String key = "S" + UUID.randomUUID();
        lookupSessions.put(key, found);
        List<String> result = new ArrayList<>();
        result.add(key);
        for (PostalAddress address : found) {
            result.add(address.match());
        }
        return result;
    }

    /** The address a session's search listed under this match; null when the session or match is unknown. */
    public synchronized PostalAddress addressDetails(String sessionKey, String match) {
        for (PostalAddress address : lookupSessions.getOrDefault(sessionKey, List.of())) {
            if (address.match().equals(match)) {
                return address;
            }
        }
        return null;
    }

    // ---- My account: marketing channels (content service) and consents ----

    /** The marketing channels as published: channel id to label, the texts around them, versions. */
    public static final class MarketingChannels {
        public final String introductionText;
        public final Map<String, String> channels;
        public final String summaryText;
        public final String channelsVersionId;
        public final String privacyNoticeVersionId;

        public MarketingChannels(String introductionText, Map<String, String> channels, String summaryText,
                String channelsVersionId, String privacyNoticeVersionId) {
            this.introductionText = introductionText;
            this.channels = channels;
            this.summaryText = summaryText;
            this.channelsVersionId = channelsVersionId;
            this.privacyNoticeVersionId = privacyNoticeVersionId;
        }
    }

    private MarketingChannels marketingChannels = new MarketingChannels(
            "<p>Hear about our offers the way you like.</p>",
            new LinkedHashMap<>(Map.of("email", "Email")),
            "<p>Read our <a href=\"/privacy-policy\">privacy notice</a>.</p>", "MC-2", "PN-3");
    {
        marketingChannels.channels.put("sms", "Text message");
        marketingChannels.channels.put("phone", "Phone");
        marketingChannels.channels.put("post", "Post");
    }
    private final Map<String, Map<String, Boolean>> marketingConsents = new LinkedHashMap<>();

    public synchronized MarketingChannels marketingChannels() {
        return marketingChannels;
    }

    /** Publishes these channels from now on; null withdraws them (404). */
    public synchronized void setMarketingChannels(MarketingChannels channels) {
        this.marketingChannels = channels;
    }

    /** The customer's consents (channel to opt-in), in the order first recorded; null when none are. */
    public synchronized Map<String, Boolean> marketingConsents(String customerId) {
        Map<String, Boolean> consents = marketingConsents.get(customerId);
        return consents == null ? null : new LinkedHashMap<>(consents);
    }

    /**
     * Records submissions ({channel, optIn, privacyPolicyVersionId, marketingChannelVersionId});
     * "" when recorded, else the error code, recording none: UNKNOWN_CHANNEL for a channel not
     * published, OUTDATED_VERSION when a submission names other versions than the published ones.
     */
    public synchronized String recordMarketingConsents(String customerId, List<String[]> submissions) {
        for (String[] submission : submissions) {
            if (!marketingChannels.channels.containsKey(submission[0])) {
                return "UNKNOWN_CHANNEL";
            }
            if (!marketingChannels.privacyNoticeVersionId.equals(submission[2])
                    || !marketingChannels.channelsVersionId.equals(submission[3])) {
                return "OUTDATED_VERSION";
            }
        }
        Map<String, Boolean> consents = marketingConsents.computeIfAbsent(customerId, key -> new LinkedHashMap<>());
        for (String[] submission : submissions) {
            consents.put(submission[0], Boolean.parseBoolean(submission[1]));
        }
        return "";
    }

    // ---- My account: the privacy notice (content service) ----

    private String privacyNoticeVersion = "PN-3";
    private String privacyNoticeHtml = "<h1>Privacy notice</h1><p>How we use your personal data.</p>";

    /** Publishes a notice (version and HTML wording); a null version withdraws it (404). */
    public synchronized void setPrivacyNotice(String version, String html) {
        this.privacyNoticeVersion = version;
        this.privacyNoticeHtml = html;
    }

    /** {version, html}, or null while none is published. */
    public synchronized String[] privacyNotice() {
        return privacyNoticeVersion == null ? null : new String[] {privacyNoticeVersion, privacyNoticeHtml};
    }

    // ---- Sign in and registration: channel registration ----

    /**
     * Makes an active account at once (the channel registration), with the given club card or, when
     * asked, a new one; null when made, else the refusal's code (CONFLICT: the e-mail has an
     * account, MEMBERSHIP_NUMBER_IS_ALREADY_USED: the card is another customer's).
     */
    public synchronized String registerChannelCustomer(String email, String password, String card, boolean createCard) {
        if (passwords.containsKey(email) || pendingAccounts.containsKey(email)) {
            return "CONFLICT";
        }
        if (card != null && loyaltyCards.containsValue(card)) {
            return "MEMBERSHIP_NUMBER_IS_ALREADY_USED";
        }
        String id = addCustomer(email, password);
        if (card == null && createCard) {
            card = String.format(java.util.Locale.ROOT, "635666%010d", 1000000L + loyaltyCards.size());
        }
        if (card != null) {
            loyaltyCards.put(id, card);
        }
        return null;
    }
}
