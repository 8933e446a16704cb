// Backend replacement: a small HTTP server standing in for the shop's REST servers (which can't be
// had). It serves the endpoints the app's Retrofit APIs call, on the in-memory data of
// BackendState. Start it from a test (new BackendServer().start(0)) or from main() for manual runs.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes match the end of the request path, so the same endpoint answers under every base path the
 * app's modules use (v1/mobile-ecommerce/, gci/oauth/customer/, ...). The host part of the app's
 * base URLs is replaced by this server's address (see com.velnerix.bbm.app.net.BackendUrl).
 *
 * <pre>
 * GET    .../config.json                      app config (maintenance, minimum version, rooted-device message)
 * GET    .../global-banner.json               the global banner's message
 * any    (bearer token of another tenant)      401 UNSUPPORTED_TENANT_IN_TOKEN
 * POST   .../oauth20/token, .../oauth2/token  password, refresh_token, client_credentials grants (a refused
 *                                              password grant: the sign-in's error codes)
 * GET    .../categories, .../categories/{id}
 * GET    .../content?path=&amp;localPriceCode=     content page (home, department landing, stored pages)
 * GET    .../products?query=&amp;ean=&amp;categoryId=
 * GET    .../recommendations/{ean}/frequently-bought-together   the products ordered with it
 * GET    .../stores?latitude=&amp;longitude=&amp;distanceUnit=&amp;ean=, ?boundingBox=, .../stores/{id}
 * GET    .../localities/autocomplete/?input=&amp;components=, .../localities/details?public_id=,
 *        .../address/geocode/json?latlng=   the place search (localities service)
 * GET    .../baskets/me                       (bearer token)
 * POST   .../baskets/me/line-items            add (AddToBasketRequestBody; a blank storeId is none)
 * PATCH  .../baskets/me/line-items            quantity (UpdateBasketItemQuantityRequestBody)
 * DELETE .../baskets/me/line-items/{id}
 * POST   .../baskets/me/merge                 merge the anonymous token's basket
 * POST   .../v1/baskets/{tenant}/merge/{id}   merge the guest basket named by originBasketId
 * GET    .../wishlists, POST .../wishlists, GET/DELETE .../wishlists/{id}
 * POST   .../wishlists/{id}/line-items        add a product (AddToExistingWishListRequestBody)
 * PATCH  .../wishlists/{id}/line-items/{ean}  quantity (UpdateProductQuantityRequestBody)
 * DELETE .../wishlists/{id}/line-items        remove lines (DeleteWishListProductRequestBody)
 * GET    .../v1/sellers/{tenant}/{id}           a marketplace seller (404 when unknown)
 * GET    .../orders?page=&amp;pageSize=, .../orders/{number}        (bearer token)
 * GET    .../loyalty/transactions?cardNumber=&amp;page=&amp;size= (the customer's own card), .../loyalty/transactions/{id}
 * POST   .../customers/{customerId}/loyalty-card   link (issue) the customer's card
 * POST   .../club/email                        club card e-mail for a known customer
 * GET    .../oauth/customer/api/{tenant}/v1/customers   the signed-in customer's profile (bearer token)
 * PATCH  .../oauth/customer/api/{tenant}/v1/customers   update it; a loyalty card number already on
 *                                       another customer is refused (400 LOYALTY_CARD_IN_USE);
 *                                       createMembershipCard issues a new card (join the club);
 *                                       an empty resource id (the customer's e-mail) is refused (400)
 * GET    .../api/v2/suggest/?q=                 search suggestions from the catalogue
 * GET    .../fulfilment-options, .../v2/fulfilment-options?ean=&amp;storeId=&amp;postcode=
 * POST   .../customers/email-existence, .../customers/mobile-existence
 * POST   .../v1/auth                          GCI sign-in (username, password; "ANON" for a guest)
 * POST   .../v1/customers                     register (unactivated until the e-mailed link is used)
 * POST   .../mobile-channel/customers         channel registration (guest bearer): an active account,
 *                                              its tokens and, asked for, a new club card
 * POST   .../customers/activate               activate with e-mail, password and the link's secret
 * POST   .../customers/password/reset         send a one-time passcode (email or sms), gives a flow id
 * POST   .../customers/password/passcode      check the passcode (X-Ping-Fed-Id: e-mail), new flow id
 * POST   .../customers/password               set the new password on the validated flow
 * PATCH  .../customers/password               change the signed-in customer's password (bearer token)
 * POST   .../v2/customers/{tenant}/forgottenPassword   e-mail a reset link (its secret) to a known customer
 * POST   .../v2/customers/{tenant}/resetPassword       the link's secret and a new password, or (bearer
 *                                              token) the old and new password: change it
 * PATCH  .../baskets/{tenant}/{basketId}/relationships/store   the basket's store (data.id)
 * GET    .../v1/promotions/{tenant}?filter[ean]=   the promotions on the products (EANs comma-separated)
 * POST   .../baskets/{tenant}/{basketId}/promotions   apply a voucher, discount card or club card (400 when refused)
 * DELETE .../baskets/{tenant}/{basketId}/relationships/promotions   remove one (promoCodeOrNumber)
 * POST   .../ecrebo/v1/codes/validate          Ecrebo voucher check (valid, locked or unknown)
 * DELETE .../wishlists/{tenant}/savedList/relationships/lines   remove saved-for-later lines (bearer)
 * POST   .../customers/{tenant}/anon/conversion/guest   guest checkout: e-mail + consents (bearer)
 * GET    .../v2|v3/customers/{tenant}/{customerId}/shippingAddresses   saved addresses (bearer token)
 * POST   .../shippingAddresses                add one (400 MISSING_POSTCODE without a postcode)
 * PATCH  .../shippingAddresses/{addressId}    replace one (404 ADDRESS_NOT_FOUND)
 * DELETE .../relationships/shippingAddresses | .../shippingAddresses   remove those in the body
 * GET    .../v1/address/{country}?address=    address lookup: matches and a session key (400 unknown country)
 * GET    .../v1/address/{country}/detail?address=&amp;sessionKey=   a listed match's full address (404)
 * GET    .../content/{tenant}/privacyNotice     the published privacy notice (404 when none)
 * GET    .../content/{tenant}/pelvaZa[/myaccount|/registration]   the published marketing channels (404 when none)
 * GET    .../v3/customers/{tenant}/{customerId}/marketingConsent   the customer's consents (404 when none recorded)
 * PATCH  .../v3/customers/{tenant}/{customerId}/marketingConsent   record consents (400 UNKNOWN_CHANNEL,
 *                                       400 OUTDATED_VERSION when not the published versions)
 * any    /instoremap/...                       the in-store map SDK's REST service (stubs.backend.instoremap.InStoreMapBackend)
 * GET    /, /fulfilment                        the web checkout's pages (the checkout, the fulfilment step; CheckoutWeb)
 * GET    .../checkout/summary                  the basket as the checkout page shows it (bearer)
 * POST   .../checkout/store                    the basket's click &amp; collect store (storeId; 400 unknown store)
 * POST   .../checkout/orders                   place the order (fulfilment COLLECT, or DELIVERY with a postcode)
 * POST   /_backend/state?maintenance=&amp;minVersion=&amp;expireTokens=   (manual runs)
 * </pre>
 */
public final class BackendServer {

    /** The system property the app reads for the backend address (see BackendUrl). */
    public static final String URL_PROPERTY = "bbm.backend.url";

    /** The port main() uses when none is given, and the app's default backend address. */
    public static final int DEFAULT_PORT = 8089;

    private static final String IN_STORE_MAP = "/instoremap";
    private static final Pattern CONFIG = Pattern.compile(".*/config\\.json");
    private static final Pattern GLOBAL_BANNER = Pattern.compile(".*/global-banner\\.json");
    private static final Pattern TOKEN = Pattern.compile(".*/oauth2?0?/token");
    private static final Pattern CATEGORIES = Pattern.compile(".*/categories(?:/([^/]+))?");
    private static final Pattern PRODUCTS = Pattern.compile(".*/products");
    private static final Pattern BOUGHT_TOGETHER = Pattern.compile(".*/recommendations/([^/]+)/frequently-bought-together");
    private static final Pattern ROUNDELS = Pattern.compile(".*/roundels\\.json");
    private static final Pattern BASKET_STORE = Pattern.compile(".*/baskets/[^/]+/([^/]+)/relationships/store");
    private static final Pattern PRODUCT_PROMOTIONS = Pattern.compile(".*/v1/promotions/[^/]+");
    private static final Pattern ENERGY_RATINGS = Pattern.compile(".*/energyratings\\.json");
    private static final Pattern CONTENT = Pattern.compile(".*/content");
    private static final Pattern STORES = Pattern.compile(".*/stores(?:/([^/]+))?");
    /** How far around a location the store search looks. */
    private static final double NEARBY_RADIUS_KM = 300;
    private static final Pattern LOCALITIES_AUTOCOMPLETE = Pattern.compile(".*/localities/autocomplete/?");
    private static final Pattern LOCALITIES_DETAILS = Pattern.compile(".*/localities/details/?");
    private static final Pattern GEOCODE = Pattern.compile(".*/address/geocode/json");
    private static final Pattern BASKET = Pattern.compile(".*/baskets/me");
    private static final Pattern BASKET_LINES = Pattern.compile(".*/baskets/me/line-items(?:/([^/]+))?");
    private static final Pattern BASKET_MERGE = Pattern.compile(".*/baskets/me/merge");
    // Basket and checkout: the sign-in's merge of the guest basket (originBasketId) into
    // the signed-in customer's basket (CustomerApiV2.mergeBasket).
    private static final Pattern BASKET_ORIGIN_MERGE = Pattern.compile(".*/v1/baskets/[^/]+/merge/[^/]+");
    private static final Pattern WISHLISTS = Pattern.compile(".*/wishlists(?:/([^/]+))?");
    private static final Pattern SELLER = Pattern.compile(".*/v1/sellers/[^/]+/([^/]+)");
    // Basket and checkout: the saved-for-later list's lines.
    private static final Pattern SAVED_LIST_LINES = Pattern.compile(".*/wishlists/[^/]+/savedList/relationships/lines");
    private static final Pattern WISHLIST_LINES = Pattern.compile(".*/wishlists/([^/]+)/line-items(?:/([^/]+))?");
    private static final Pattern ADMIN = Pattern.compile("/_backend/state");
    private static final Pattern ORDERS = Pattern.compile(".*/orders(?:/([^/]+))?");
    private static final Pattern LOCKER = Pattern.compile("/v1/points/([^/]+)");
    private static final Pattern TRANSACTIONS = Pattern.compile(".*/loyalty/transactions(?:/([^/]+))?");
    private static final Pattern LOYALTY_CARD = Pattern.compile(".*/customers/([^/]+)/loyalty-card");
    private static final Pattern CLUB_EMAIL = Pattern.compile(".*/club/email");
    private static final Pattern CUSTOMER_PROFILE = Pattern.compile(".*/oauth/customer/api/[^/]+/v1/customers");
    private static final Pattern SUGGEST = Pattern.compile(".*/api/v2/suggest/?");
    private static final Pattern FULFILMENT = Pattern.compile(".*?/(v2/)?fulfilment-options");
    private static final Pattern GCI_AUTH = Pattern.compile(".*/v1/auth");
    // Core: the GCI token exchange (a refresh token for new tokens) and the signed-in
    // customer's resources (profile id, basket id, e-mail) of the V2 and V3 customer services.
    private static final Pattern GCI_EXCHANGE = Pattern.compile(".*/v1/auth/exchange-token");
    private static final Pattern CUSTOMER_RESOURCES = Pattern.compile(".*/v[23]/customers/[^/]+/customerResources");
    // Core: one customer on the ATG (V2) customer service (CustomerApiV2.getCustomer/updateCustomer).
    private static final Pattern ATG_CUSTOMER = Pattern.compile(".*/v2/customers/[^/]+/([^/]+)");
    // Auth: the ATG (V2) password services: the e-mailed reset link, a new password with
    // the link's secret, and the signed-in customer's password change.
    private static final Pattern ATG_FORGOTTEN_PASSWORD = Pattern.compile(".*/v2/customers/[^/]+/forgottenPassword");
    private static final Pattern ATG_RESET_PASSWORD = Pattern.compile(".*/v2/customers/[^/]+/resetPassword");
    private static final Pattern REGISTER = Pattern.compile(".*/v1/customers");
    private static final Pattern CHANNEL_REGISTER = Pattern.compile(".*/mobile-channel/customers");
    private static final Pattern ACTIVATE = Pattern.compile(".*/customers/activate");
    private static final Pattern RESET_TRIGGER = Pattern.compile(".*/customers/password/reset");
    private static final Pattern RESET_PASSCODE = Pattern.compile(".*/customers/password/passcode");
    private static final Pattern PASSWORD = Pattern.compile(".*/customers/password");
    private static final Pattern REVIEW_SUBMIT = Pattern.compile(".*/submitreview\\.json");
    private static final Pattern REVIEWS = Pattern.compile(".*/reviews\\.json");
    private static final Pattern PROMOTIONS = Pattern.compile(".*/baskets/[^/]+/([^/]+)/(relationships/)?promotions");
    private static final Pattern ECREBO = Pattern.compile(".*/ecrebo/v1/codes/validate");
    private static final Pattern GUEST = Pattern.compile(".*/anon/conversion/guest");
    // My account: a customer's saved shipping addresses (V2 and V3 customer services).
    private static final Pattern SHIPPING_ADDRESSES =
            Pattern.compile(".*/v[23]/customers/[^/]+/([^/]+)/(?:relationships/)?shippingAddresses(?:/([^/]+))?");
    private static final Pattern PRIVACY_NOTICE = Pattern.compile(".*/privacyNotice");
    // My account: the marketing channels published on the content service and a
    // customer's marketing consents on the V3 customer service.
    private static final Pattern MARKETING_CHANNELS = Pattern.compile(".*/pelvaZa(?:/(?:myaccount|registration))?");
    private static final Pattern MARKETING_CONSENT = Pattern.compile(".*/v3/customers/[^/]+/([^/]+)/marketingConsent");
    private static final Pattern ADDRESS_LOOKUP = Pattern.compile(".*/v1/address/([^/]+)(/detail)?");
    // Scan & Go: the point-of-sale service under .../omnistore/.
    private static final Pattern SCAN_AND_GO = Pattern.compile(".*/omnistore/(.+)");
    private static final Pattern EXISTENCE = Pattern.compile(".*/customers/(email|mobile)-existence");
    // Checkout: the web checkout's pages and the calls of their script (CheckoutWeb).
    private static final Pattern CHECKOUT_PAGE = Pattern.compile("/(fulfilment)?");
    private static final Pattern CHECKOUT_CALL = Pattern.compile(".*/checkout/(summary|store|orders)");

    private final BackendState state;
    private final stubs.backend.instoremap.InStoreMapBackend inStoreMap = new stubs.backend.instoremap.InStoreMapBackend();
    private final CheckoutWeb checkoutWeb;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        this(new BackendState());
    }

    public BackendServer(BackendState state) {
        this.state = state;
        this.checkoutWeb = new CheckoutWeb(state);
    }

    public BackendState state() {
        return state;
    }

    /** The in-store map service's venues, zones and places, served under /instoremap/. */
    public stubs.backend.instoremap.InStoreMapBackend inStoreMap() {
        return inStoreMap;
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app's base URLs are pointed at, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Sets the system property that points the app's base URLs at this server. */
    public BackendServer pointAppHere() {
        System.setProperty(URL_PROPERTY, url());
        return this;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer backend = new BackendServer().start(port);
        System.out.println("Backend replacement listening on " + backend.url());
    }

    // ---- Routing ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            route(exchange);
        } catch (RuntimeException e) {
            send(exchange, 500, error(500, "SERVER_ERROR", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        Matcher m;

        if (path.startsWith(IN_STORE_MAP + "/")) {
            inStoreMap.serve(exchange, IN_STORE_MAP);
        } else if (state.isOtherTenant(exchange.getRequestHeaders().getFirst("Authorization"))) {
            // A token of a tenant this shop no longer serves is refused on every call.
            send(exchange, 401, error(401, "UNSUPPORTED_TENANT_IN_TOKEN", "The token's tenant is not served"));
        } else if (ADMIN.matcher(path).matches() && method.equals("POST")) {
            admin(exchange, query);
        } else if (CHECKOUT_PAGE.matcher(path).matches() && method.equals("GET")) {
            byte[] page = CheckoutWeb.page(path).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        } else if ((m = CHECKOUT_CALL.matcher(path)).matches()) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            CheckoutWeb.Answer answer;
            if (subject == null) {
                answer = new CheckoutWeb.Answer(401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else if (m.group(1).equals("summary") && method.equals("GET")) {
                answer = checkoutWeb.summary(subject);
            } else if (m.group(1).equals("store") && method.equals("POST")) {
                answer = checkoutWeb.setCollectionStore(subject, json(exchange));
            } else if (m.group(1).equals("orders") && method.equals("POST")) {
                answer = checkoutWeb.placeOrder(subject, json(exchange));
            } else {
                answer = new CheckoutWeb.Answer(405, error(405, "METHOD_NOT_ALLOWED", method + " " + path));
            }
            send(exchange, answer.status, answer.body);
        } else if ((m = SCAN_AND_GO.matcher(path)).matches()) {
            // The point-of-sale service serves registered devices: a token of the token endpoint.
            if (state.authorize(exchange.getRequestHeaders().getFirst("Authorization")) == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else {
                ScanAndGoPos.Answer answer = state.scanAndGo().handle(m.group(1), query, method.equals("POST") ? json(exchange) : null);
                send(exchange, answer.status, answer.body);
            }
        } else if (CONFIG.matcher(path).matches() && method.equals("GET")) {
            send(exchange, 200, state.config());
        } else if (GLOBAL_BANNER.matcher(path).matches() && method.equals("GET")) {
            send(exchange, 200, state.globalBanner());
        } else if (TOKEN.matcher(path).matches() && method.equals("POST")) {
            token(exchange, parseForm(body(exchange)));
        } else if ((m = CATEGORIES.matcher(path)).matches() && method.equals("GET")) {
            categories(exchange, m.group(1));
        } else if (CONTENT.matcher(path).matches() && method.equals("GET")) {
            content(exchange, query);
        } else if (ROUNDELS.matcher(path).matches() && method.equals("GET")) {
            send(exchange, 200, state.roundels());
        } else if ((m = BASKET_STORE.matcher(path)).matches() && method.equals("PATCH")) {
            JsonObject data = json(exchange).getAsJsonObject("data");
            String refused = state.setBasketStore(m.group(1), data == null ? null : string(data, "id"));
            if (refused == null) {
                send(exchange, 200, new LinkedHashMap<>());
            } else {
                send(exchange, 404, error(404, refused, "basket " + m.group(1)));
            }
        } else if (PRODUCT_PROMOTIONS.matcher(path).matches() && method.equals("GET")) {
            String eans = query.getOrDefault("filter[ean]", "");
            send(exchange, 200, state.promotions(eans.isEmpty() ? List.of() : List.of(eans.split(","))));
        } else if (ENERGY_RATINGS.matcher(path).matches() && method.equals("GET")) {
            send(exchange, 200, state.energyRatings());
        } else if (PRODUCTS.matcher(path).matches() && method.equals("GET")) {
            products(exchange, query);
        } else if ((m = BOUGHT_TOGETHER.matcher(path)).matches() && method.equals("GET")) {
            // The recommendation service: the products ordered with this one, as its main list.
            List<Object> ids = new ArrayList<>();
            for (String ean : state.boughtTogether(m.group(1))) {
                ids.add(Map.of("id", ean, "ean", ean));
            }
            send(exchange, 200, Map.of("recommendations", List.of(Map.of("fbt1_rr", ids))));
        } else if (LOCALITIES_AUTOCOMPLETE.matcher(path).matches() && method.equals("GET")) {
            localitiesAutocomplete(exchange, query);
        } else if (LOCALITIES_DETAILS.matcher(path).matches() && method.equals("GET")) {
            localityDetails(exchange, query);
        } else if (GEOCODE.matcher(path).matches() && method.equals("GET")) {
            geocode(exchange, query);
        } else if ((m = STORES.matcher(path)).matches() && method.equals("GET")) {
            stores(exchange, m.group(1), query);
        } else if ((m = PROMOTIONS.matcher(path)).matches()) {
            promotions(exchange, method, m.group(1), m.group(2) != null, json(exchange));
        } else if (ECREBO.matcher(path).matches() && method.equals("POST")) {
            ecrebo(exchange, json(exchange));
        } else if (GUEST.matcher(path).matches() && method.equals("POST")) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else {
                guest(exchange, subject, json(exchange));
            }
        } else if (SAVED_LIST_LINES.matcher(path).matches() && method.equals("DELETE")) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else {
                List<String> ids = new ArrayList<>();
                for (com.google.gson.JsonElement line : JsonParser.parseString(body(exchange)).getAsJsonArray()) {
                    ids.add(line.getAsJsonObject().get("id").getAsString());
                }
                if (state.removeSavedLines(subject, ids)) {
                    send(exchange, 200, new LinkedHashMap<>());
                } else {
                    send(exchange, 404, error(404, "LINE_NOT_FOUND", "saved list lines " + ids));
                }
            }
        } else if (BASKET_MERGE.matcher(path).matches() || BASKET_ORIGIN_MERGE.matcher(path).matches()
                || BASKET_LINES.matcher(path).matches() || BASKET.matcher(path).matches()) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else {
                basket(exchange, method, path, subject, query);
            }
        } else if ((m = SELLER.matcher(path)).matches() && method.equals("GET")) {
            seller(exchange, m.group(1));
        } else if ((m = WISHLIST_LINES.matcher(path)).matches()) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else {
                wishListLines(exchange, method, subject, m.group(1), m.group(2));
            }
        } else if ((m = WISHLISTS.matcher(path)).matches()) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else {
                wishLists(exchange, method, subject, m.group(1));
            }
        } else if ((m = FULFILMENT.matcher(path)).matches() && method.equals("GET")) {
            fulfilment(exchange, m.group(1) != null, query);
        } else if (SUGGEST.matcher(path).matches() && method.equals("GET")) {
            suggest(exchange, query);
        } else if (CLUB_EMAIL.matcher(path).matches() && method.equals("POST")) {
            String email = string(json(exchange), "emailAddress");
            if (state.requestClubEmail(email)) {
                send(exchange, 200, new LinkedHashMap<>());
            } else {
                send(exchange, 404, error(404, "CUSTOMER_NOT_FOUND", "No customer " + email));
            }
        } else if (GCI_AUTH.matcher(path).matches() && method.equals("POST")) {
            gciLogin(exchange, json(exchange));
        } else if (GCI_EXCHANGE.matcher(path).matches() && method.equals("POST")) {
            gciExchange(exchange, json(exchange));
        } else if (PRIVACY_NOTICE.matcher(path).matches() && method.equals("GET")) {
            String[] notice = state.privacyNotice();
            if (notice == null) {
                send(exchange, 404, error(404, "NOT_FOUND", "No privacy notice published"));
            } else {
                Map<String, Object> attributes = new LinkedHashMap<>();
                attributes.put("noticeVersionId", notice[0]);
                attributes.put("noticeWordings", notice[1]);
                send(exchange, 200, data(resource("privacyNotice", notice[0], attributes)));
            }
        } else if ((m = ADDRESS_LOOKUP.matcher(path)).matches() && method.equals("GET")) {
            addressLookup(exchange, m.group(1), m.group(2) != null, query);
        } else if (MARKETING_CHANNELS.matcher(path).matches() && method.equals("GET")) {
            if (state.marketingChannels() == null) {
                send(exchange, 404, error(404, "NOT_FOUND", "No marketing channels published"));
            } else {
                send(exchange, 200, data(marketingChannels()));
            }
        } else if ((m = MARKETING_CONSENT.matcher(path)).matches() && (method.equals("GET") || method.equals("PATCH"))) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else if (!subject.equals(m.group(1))) {
                send(exchange, 403, error(403, "FORBIDDEN", "Not this customer's consents"));
            } else {
                marketingConsent(exchange, method, subject);
            }
        } else if ((m = SHIPPING_ADDRESSES.matcher(path)).matches()) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else if (!subject.equals(m.group(1))) {
                send(exchange, 403, error(403, "FORBIDDEN", "Not this customer's addresses"));
            } else {
                shippingAddresses(exchange, method, subject, m.group(2));
            }
        } else if (CUSTOMER_RESOURCES.matcher(path).matches() && method.equals("GET")) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else {
                Map<String, Object> attributes = new LinkedHashMap<>();
                attributes.put("profileId", subject);
                attributes.put("basketId", state.basket(subject).id);
                attributes.put("email", state.emailOf(subject));
                send(exchange, 200, data(resource("customerResources", subject, attributes)));
            }
        } else if (CUSTOMER_PROFILE.matcher(path).matches() && (method.equals("GET") || method.equals("PATCH"))) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else if (method.equals("PATCH")) {
                // The GCI update names the customer by e-mail as its resource id (data.id).
                JsonObject body = json(exchange);
                JsonObject update = attributes(body);
                JsonElement id = body.has("data") ? body.getAsJsonObject("data").get("id") : null;
                if (id != null && id.isJsonPrimitive() && id.getAsString().isBlank()) {
                    send(exchange, 400, error(400, "CUSTOMER_INVALID_EMAIL", "The update names no customer"));
                } else if (!state.updateProfile(subject, update)) {
                    send(exchange, 400, error(400, "LOYALTY_CARD_IN_USE", "The card belongs to another customer"));
                } else {
                    send(exchange, 200, data(resource("customer", subject, state.profile(subject))));
                }
            } else {
                send(exchange, 200, data(resource("customer", subject, state.profile(subject))));
            }
        } else if (CHANNEL_REGISTER.matcher(path).matches() && method.equals("POST")) {
            channelRegister(exchange, attributes(json(exchange)));
        } else if (REGISTER.matcher(path).matches() && method.equals("POST")) {
            register(exchange, attributes(json(exchange)));
        } else if (ACTIVATE.matcher(path).matches() && method.equals("POST")) {
            JsonObject attributes = attributes(json(exchange));
            String code = state.activate(string(attributes, "email"), string(attributes, "password"), string(attributes, "secret"));
            if (code != null) {
                send(exchange, 400, error(400, code, "activation refused"));
            } else {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("originProfileId", state.customerId(string(attributes, "email")));
                result.put("originBasketId", null);
                send(exchange, 200, data(resource("accountActivation", state.customerId(string(attributes, "email")), result)));
            }
        } else if (RESET_TRIGGER.matcher(path).matches() && method.equals("POST")) {
            JsonObject attributes = attributes(json(exchange));
            String flowId = state.startPasswordReset(string(attributes, "email"), string(attributes, "triggerMode"));
            if (flowId == null) {
                send(exchange, 404, error(404, "EMAIL_NOT_FOUND", string(attributes, "email")));
            } else {
                send(exchange, 200, data(resource("flowInfo", flowId, new LinkedHashMap<>())));
            }
        } else if (RESET_PASSCODE.matcher(path).matches() && method.equals("POST")) {
            JsonObject attributes = attributes(json(exchange));
            String result = state.validatePasscode(exchange.getRequestHeaders().getFirst("X-Ping-Fed-Id"),
                    string(attributes.getAsJsonObject("flowInfo"), "flowId"), string(attributes, "oneTimePasscode"));
            if (result.startsWith("!")) {
                send(exchange, 400, error(400, result.substring(1), "passcode refused"));
            } else {
                send(exchange, 200, data(resource("flowInfo", result, new LinkedHashMap<>())));
            }
        } else if (PASSWORD.matcher(path).matches() && method.equals("POST")) {
            JsonObject attributes = attributes(json(exchange));
            String code = state.resetPassword(exchange.getRequestHeaders().getFirst("X-Ping-Fed-Id"),
                    string(attributes.getAsJsonObject("flowInfo"), "flowId"), string(attributes, "newPassword"));
            sendOutcome(exchange, code);
        } else if (PASSWORD.matcher(path).matches() && method.equals("PATCH")) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "INVALID_TOKEN", "Access token missing, unknown or expired"));
            } else {
                JsonObject attributes = attributes(json(exchange));
                sendOutcome(exchange, state.changePassword(subject, string(attributes, "oldPassword"), string(attributes, "newPassword")));
            }
        } else if (REVIEW_SUBMIT.matcher(path).matches() && method.equals("POST")) {
            submitReview(exchange, parseForm(body(exchange)));
        } else if (REVIEWS.matcher(path).matches() && method.equals("GET")) {
            reviews(exchange, exchange.getRequestURI().getRawQuery());
        } else if ((m = EXISTENCE.matcher(path)).matches() && method.equals("POST")) {
            existence(exchange, m.group(1).equals("email"), json(exchange));
        } else if ((m = LOCKER.matcher(path)).matches() && method.equals("GET")) {
            locker(exchange, m.group(1));
        } else if (ORDERS.matcher(path).matches() || TRANSACTIONS.matcher(path).matches()
                || LOYALTY_CARD.matcher(path).matches()) {
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else if ((m = ORDERS.matcher(path)).matches() && method.equals("GET")) {
                orders(exchange, subject, m.group(1), query);
            } else if ((m = TRANSACTIONS.matcher(path)).matches() && method.equals("GET")) {
                transactions(exchange, subject, m.group(1), query);
            } else if ((m = LOYALTY_CARD.matcher(path)).matches() && method.equals("POST")) {
                Map<String, Object> attributes = new LinkedHashMap<>();
                attributes.put("loyaltySchemeMembershipNumber", state.linkLoyaltyCard(m.group(1)));
                attributes.put("loyaltySchemeName", "CLUB");
                send(exchange, 200, data(resource("loyaltyCard", m.group(1), attributes)));
            } else {
                send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", method + " " + path));
            }
        } else if (ATG_FORGOTTEN_PASSWORD.matcher(path).matches() && method.equals("POST")) {
            state.sendResetLink(string(attributes(json(exchange)), "email"));
            send(exchange, 200, new LinkedHashMap<>());
        } else if (ATG_RESET_PASSWORD.matcher(path).matches() && method.equals("POST")) {
            atgResetPassword(exchange, attributes(json(exchange)));
        } else if ((m = ATG_CUSTOMER.matcher(path)).matches() && (method.equals("GET") || method.equals("PATCH"))) {
            // Core: the customer's profile on the ATG (V2) customer service, the same
            // profile the GCI service keeps, with the V2 names of the club membership.
            String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
            if (subject == null) {
                send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            } else if (!subject.equals(m.group(1))) {
                send(exchange, 403, error(403, "FORBIDDEN", "Not this customer's profile"));
            } else if (method.equals("PATCH") && !state.updateProfile(subject, atgProfile(attributes(json(exchange))))) {
                send(exchange, 400, error(400, "LOYALTY_CARD_IN_USE", "The card belongs to another customer"));
            } else {
                Map<String, Object> profile = state.profile(subject);
                Object membership = profile.remove("loyaltyMembership");
                if (membership instanceof Map) {
                    Map<String, Object> v2 = new LinkedHashMap<>();
                    v2.put("loyaltySchemeMembershipNumber", ((Map<?, ?>) membership).get("loyaltyCardNumber"));
                    v2.put("loyaltySchemeName", "CLUB");
                    profile.put("loyaltySchemeMembership", v2);
                }
                send(exchange, 200, data(resource("customer", subject, profile)));
            }
        } else {
            send(exchange, 404, error(404, "NOT_FOUND", method + " " + path));
        }
    }

    // ---- Reviews (the reviews service's submitreview.json / reviews.json) ----

    private void submitReview(HttpExchange exchange, Map<String, String> form) throws IOException {
        Map<String, String> outcome = state.submitReview(form.get("productid"), form.get("usernickname"),
                form.get("useremail"), form.get("title"), form.get("reviewtext"), form.get("rating"), form.get("user"));
        Map<String, Object> response = new LinkedHashMap<>();
        if (outcome.containsKey("token")) {
            response.put("HasErrors", false);
            response.put("AuthorSubmissionToken", outcome.get("token"));
        } else {
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Map.Entry<String, String> error : outcome.entrySet()) {
                Map<String, Object> code = new LinkedHashMap<>();
                code.put("Code", error.getValue());
                code.put("Field", error.getKey());
                fields.put(error.getKey(), code);
            }
            Map<String, Object> formErrors = new LinkedHashMap<>();
            formErrors.put("FieldErrors", fields);
            response.put("HasErrors", true);
            response.put("FormErrors", formErrors);
        }
        send(exchange, 200, response);
    }

    private void reviews(HttpExchange exchange, String rawQuery) throws IOException {
        // "filter" comes twice (product and locale), so the raw query is read here.
        String productId = null;
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String value = URLDecoder.decode(pair, StandardCharsets.UTF_8);
            if (value.startsWith("filter=ProductId:")) productId = value.substring("filter=ProductId:".length());
        }
        List<Object> results = new ArrayList<>();
        for (BackendState.Review review : productId == null ? new ArrayList<BackendState.Review>() : state.reviews(productId)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ProductId", review.productId);
            item.put("Title", review.title);
            item.put("ReviewText", review.text);
            item.put("Rating", review.rating);
            item.put("UserNickname", review.nickname);
            item.put("SubmissionTime", review.submissionTime);
            results.add(item);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("HasErrors", false);
        response.put("TotalResults", results.size());
        response.put("Results", results);
        if (productId != null && !results.isEmpty()) {
            // include=Products&stats=Reviews: the reviewed product with its rating statistics.
            List<BackendState.Review> reviews = state.reviews(productId);
            int[] counts = new int[6];
            double sum = 0;
            for (BackendState.Review review : reviews) {
                counts[review.rating]++;
                sum += review.rating;
            }
            List<Object> distribution = new ArrayList<>();
            for (int stars = 5; stars >= 1; stars--) {
                if (counts[stars] == 0) continue;
                Map<String, Object> count = new LinkedHashMap<>();
                count.put("RatingValue", stars);
                count.put("Count", counts[stars]);
                distribution.add(count);
            }
            Map<String, Object> statistics = new LinkedHashMap<>();
            statistics.put("AverageOverallRating", sum / reviews.size());
            statistics.put("TotalReviewCount", reviews.size());
            statistics.put("RatingDistribution", distribution);
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("Id", productId);
            BackendState.Product known = state.product(productId);
            if (known != null) product.put("Name", known.name);
            product.put("ReviewStatistics", statistics);
            Map<String, Object> products = new LinkedHashMap<>();
            products.put(productId, product);
            Map<String, Object> includes = new LinkedHashMap<>();
            includes.put("Products", products);
            response.put("Includes", includes);
        }
        send(exchange, 200, response);
    }

    private void orders(HttpExchange exchange, String subject, String number, Map<String, String> query) throws IOException {
        if (number != null) {
            BackendState.Order order = state.order(subject, number);
            if (order == null) {
                send(exchange, 404, error(404, "ORDER_NOT_FOUND", "order " + number));
            } else {
                send(exchange, 200, data(resource("order", order.number, orderDetails(order))));
            }
            return;
        }
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        int pageSize = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : 10;
        List<Object> items = new ArrayList<>();
        for (BackendState.Order order : state.orders(subject, page, pageSize)) {
            items.add(resource("order", order.number, orderAttributes(order)));
        }
        send(exchange, 200, data(items));
    }

    /**
     * An order's details: its lines as an order basket (the basket's shape, priced from the
     * catalogue), one fulfilment group per way of getting them (home delivery, to the order's
     * parcel locker when it has one, or click and collect per store) naming its lines, and the
     * card payment of the order's value.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> orderDetails(BackendState.Order order) {
        Map<String, Object> attributes = orderAttributes(order);
        BackendState.Basket basket = new BackendState.Basket("O-" + order.number);
        basket.lines.addAll(order.lines);
        attributes.put("basket", ((Map<String, Object>) basketBody(basket, null).get("data")));
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (BackendState.Line line : order.lines) {
            String key = line.storeId == null ? "home" : line.storeId;
            Map<String, Object> group = groups.get(key);
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("logisticalOrderId", order.number + "-" + (groups.size() + 1));
                group.put("fulfilmentSource", "Store");
                group.put("minDeliveryDay", 1);
                group.put("maxDeliveryDay", 3);
                group.put("basketLineIds", new ArrayList<String>());
                // Fulfilment dates are ISO date-times (the app's DateFormatter2 reads them so).
                String date = order.submittedDate + "T12:00:00.000Z";
                if (line.storeId == null) {
                    group.put("shippingMethodType", "HomeDelivery");
                    group.put("deliveryDate", date);
                    if (order.lockerId != null) {
                        group.put("deliveryProvider", "40");
                        group.put("lockerId", order.lockerId);
                    }
                } else {
                    BackendState.Store store = state.store(line.storeId);
                    group.put("shippingMethodType", "ClickCollect");
                    group.put("collectionDate", date);
                    group.put("collectionStore", Map.of("attributes", Map.of("store",
                            Map.of("name", store == null ? line.storeId : store.name))));
                }
                groups.put(key, group);
            }
            ((List<String>) group.get("basketLineIds")).add(line.id);
        }
        attributes.put("fulfilmentGroups", new ArrayList<>(groups.values()));
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("paymentMethod", "CARD");
        payment.put("paymentStatus", "SETTLED");
        // The payment amount is text with two decimals (OrderValue.amount), unlike money()'s number.
        payment.put("value", Map.of("amount", String.format(java.util.Locale.ROOT, "%.2f", order.value), "currencyCode", "GBP"));
        attributes.put("paymentGroups", List.of(payment));
        return attributes;
    }

    /** A parcel locker as the points service gives it (404 when unknown). */
    private void locker(HttpExchange exchange, String id) throws IOException {
        String[] locker = state.locker(id);
        if (locker == null) {
            send(exchange, 404, error(404, "POINT_NOT_FOUND", "point " + id));
            return;
        }
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("city", locker[0]);
        address.put("street", locker[1]);
        address.put("building_number", locker[2]);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("name", id);
        body.put("address_details", address);
        body.put("location_description", locker[3]);
        send(exchange, 200, body);
    }

    private static Map<String, Object> orderAttributes(BackendState.Order order) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("amount", order.value);
        value.put("currencyCode", "GBP");
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("orderNumber", order.number);
        attributes.put("orderStatus", order.status);
        attributes.put("internalOrderStatus", order.status);
        attributes.put("orderType", "Order");
        attributes.put("paymentRequired", false);
        attributes.put("orderValue", value);
        attributes.put("submittedDate", order.submittedDate);
        return attributes;
    }

    /**
     * A card's receipts (only the signed-in customer's linked card: 403 CARD_NOT_LINKED otherwise),
     * or one receipt's details (404 when unknown or bought on another customer's card).
     */
    private void transactions(HttpExchange exchange, String subject, String id, Map<String, String> query) throws IOException {
        String linked = state.loyaltyCardOf(subject);
        if (id != null) {
            BackendState.Transaction transaction = state.transaction(id);
            if (transaction == null || (transaction.cardNumber != null && !transaction.cardNumber.equals(linked))) {
                send(exchange, 404, error(404, "TRANSACTION_NOT_FOUND", "transaction " + id));
            } else {
                send(exchange, 200, data(transactionDetails(transaction)));
            }
            return;
        }
        String card = query.get("cardNumber");
        if (card == null || !card.equals(linked)) {
            send(exchange, 403, error(403, "CARD_NOT_LINKED", "card " + card + " is not the customer's"));
            return;
        }
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        int size = query.containsKey("size") ? Integer.parseInt(query.get("size")) : 10;
        List<Object> items = new ArrayList<>();
        for (BackendState.Transaction transaction : state.transactions(card == null ? "" : card, page, size)) {
            items.add(transaction(transaction));
        }
        send(exchange, 200, data(items));
    }

    private static Map<String, Object> transaction(BackendState.Transaction transaction) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("transactionNumber", transaction.number);
        attributes.put("purchaseDate", transaction.date);
        attributes.put("purchaseTime", "12:00:00");
        attributes.put("storeName", transaction.storeName);
        attributes.put("totalAmountIncVat", transaction.amount);
        attributes.put("currency", "GBP");
        return resource("transaction", transaction.number, attributes);
    }

    /**
     * A receipt's details: its lines priced from the catalogue (with the product), the store,
     * card payment of the total and the VAT (20%) in it.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> transactionDetails(BackendState.Transaction transaction) {
        Map<String, Object> attributes = transaction(transaction);
        Map<String, Object> details = (Map<String, Object>) attributes.get("attributes");
        details.put("id", transaction.number);
        List<Object> lines = new ArrayList<>();
        for (BackendState.Line line : transaction.lines) {
            BackendState.Product product = state.product(line.ean);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("description", product == null ? line.ean : product.name);
            item.put("ean", line.ean);
            item.put("quantity", line.quantity);
            item.put("totalPriceIncVat", product == null ? 0 : Math.round(product.price * line.quantity * 100) / 100.0);
            item.put("product", product == null ? new LinkedHashMap<>() : product(product).get("attributes"));
            lines.add(item);
        }
        details.put("lineItems", lines);
        Map<String, Object> store = new LinkedHashMap<>();
        store.put("name", transaction.storeName);
        store.put("address", transaction.store == null ? new ArrayList<>() : transaction.store.addressLines);
        store.put("postalCode", transaction.store == null ? "" : transaction.store.postcode);
        store.put("telephone", transaction.store == null ? "" : transaction.store.telephone);
        details.put("store", store);
        details.put("loyaltyCardNumber", transaction.cardNumber == null ? "" : transaction.cardNumber);
        details.put("totalReturnsIncVat", 0.0);
        details.put("deposits", new ArrayList<>());
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("tenderType", "CARD");
        payment.put("amount", transaction.amount);
        details.put("payments", List.of(payment));
        Map<String, Object> tax = new LinkedHashMap<>();
        tax.put("type", "VAT");
        tax.put("amount", Math.round((transaction.amount - transaction.amount / 1.2) * 100) / 100.0);
        tax.put("rate", 20);
        details.put("taxDetails", List.of(tax));
        return attributes;
    }

    /** Suggestions: the catalogue's product names containing q, as query and product suggestions. */
    private void suggest(HttpExchange exchange, Map<String, String> query) throws IOException {
        String keyword = query.getOrDefault("q", "");
        List<Object> querySuggestions = new ArrayList<>();
        List<Object> searchSuggestions = new ArrayList<>();
        for (BackendState.Product product : state.suggest(keyword, 8)) {
            Map<String, Object> suggestion = new LinkedHashMap<>();
            suggestion.put("query", product.name);
            suggestion.put("displayText", product.name);
            querySuggestions.add(suggestion);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("pid", product.ean);
            item.put("title", product.name);
            item.put("sale_price", product.price);
            item.put("url", "/products/" + product.ean);
            searchSuggestions.add(item);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("querySuggestions", querySuggestions);
        group.put("searchSuggestions", searchSuggestions);
        group.put("attributeSuggestions", new ArrayList<>());
        Map<String, Object> context = new LinkedHashMap<>();
        context.put("originalQuery", keyword);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("queryContext", context);
        body.put("suggestionGroups", List.of(group));
        send(exchange, 200, body);
    }

    /**
     * Per EAN: delivery when the product is in stock, click and collect (store pick) only for a
     * known store and when that store holds it (its own stock); v2 adds the quantity and a message
     * (home delivery asked for a postcode is location-specific). Unknown EANs are left out.
     */
    private void fulfilment(HttpExchange exchange, boolean v2, Map<String, String> query) throws IOException {
        String storeId = query.get("storeId");
        boolean knownStore = storeId != null && state.store(storeId) != null;
        List<Object> items = new ArrayList<>();
        for (String ean : query.getOrDefault("ean", "").split(",")) {
            BackendState.Product product = state.product(ean.trim());
            if (product == null) {
                continue;
            }
            boolean inStock = product.stock > 0;
            int atStore = knownStore ? state.stockAt(storeId, product) : 0;
            Map<String, Object> attributes = new LinkedHashMap<>();
            if (v2) {
                attributes.put("ean", product.ean);
                // Asked for a postcode, the home delivery answer is for that place.
                attributes.put("homeDelivery", deliveryMethod("HOME_DELIVERY", inStock, product.stock, query.get("postcode") != null));
                attributes.put("clickAndCollectStorePick", deliveryMethod("CLICK_AND_COLLECT", atStore > 0, atStore, true));
                attributes.put("clickAndCollectWarehousePick", deliveryMethod("CLICK_AND_COLLECT_WAREHOUSE", inStock, product.stock, false));
            } else {
                attributes.put("homeDelivery", availability(inStock, product.stock));
                attributes.put("clickAndCollect", availability(atStore > 0, atStore));
                attributes.put("inStore", availability(atStore > 0, atStore));
            }
            items.add(resource("fulfilment", product.ean, attributes));
        }
        Map<String, Object> body = data(items);
        // The store asked about, when known: v1 as meta.store, v2 as an included store resource.
        Map<String, Object> meta = new LinkedHashMap<>();
        List<Object> included = new ArrayList<>();
        if (knownStore) {
            BackendState.Store store = state.store(storeId);
            Map<String, Object> storeAttributes = new LinkedHashMap<>();
            storeAttributes.put("name", store.name);
            storeAttributes.put("storeType", "STORE");
            Map<String, Object> clickAndCollect = new LinkedHashMap<>();
            clickAndCollect.put("nextDay", true);
            clickAndCollect.put("sameDay", true);
            clickAndCollect.put("trainingReadyStore", false);
            storeAttributes.put("clickAndCollect", clickAndCollect);
            Map<String, Object> storeResource = new LinkedHashMap<>();
            storeResource.put("type", "store");
            storeResource.put("id", Integer.parseInt(store.id));
            storeResource.put("attributes", storeAttributes);
            included.add(storeResource);
            Map<String, Object> v1Store = new LinkedHashMap<>();
            v1Store.put("storeId", store.id);
            v1Store.put("storeName", store.name);
            v1Store.put("clickAndCollect", clickAndCollect);
            meta.put("store", v1Store);
        }
        body.put("meta", meta);
        if (v2) {
            body.put("included", included);
        }
        send(exchange, 200, body);
    }

    private static Map<String, Object> availability(boolean available, int quantity) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("available", available);
        result.put("quantity", available ? quantity : 0);
        return result;
    }

    private static Map<String, Object> deliveryMethod(String type, boolean available, int quantity, boolean locationSpecific) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("type", type);
        result.put("availability", available ? "Available" : "OutOfStock");
        result.put("quantity", available ? quantity : 0);
        result.put("shortMessage", available ? "Available" : "Unavailable");
        result.put("longMessage", available ? quantity + " available" : "Not available");
        result.put("locationSpecific", locationSpecific);
        return result;
    }

    /** Whether an e-mail address or mobile number belongs to a customer (an unknown mobile number: 404). */
    private void existence(HttpExchange exchange, boolean email, JsonObject body) throws IOException {
        JsonObject attributes = body.getAsJsonObject("data").getAsJsonObject("attributes");
        if (!email && attributes.has("email")) {
            mobileOfCustomer(exchange, string(attributes, "email"));
            return;
        }
        String value = string(attributes, email ? "email" : "mobileNumber");
        boolean exists = email ? state.hasCustomer(value) : state.hasMobileNumber(value);
        if (!exists && !email) {
            send(exchange, 404, error(404, "MOBILE_NOT_FOUND", value));
            return;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (email) {
            // An unknown e-mail is answered too (registration looks it up first): no account type.
            result.put("email", value);
            result.put("accountType", exists ? "REGISTERED" : null);
            result.put("isLoyaltyMember", state.hasLoyaltyCard(value));
            result.put("shouldBeProcessedAsMigrated", false);
        } else {
            result.put("mobileNumber", value);
            result.put("allowedForSMS", true);
        }
        send(exchange, 200, data(resource(email ? "customerEmail" : "customerMobile", value, result)));
    }

    /**
     * The mobile-existence check the app makes with a customer's e-mail (before a password reset):
     * the customer's mobile number, and whether a code may go to it by SMS.
     */
    private void mobileOfCustomer(HttpExchange exchange, String email) throws IOException {
        if (email == null || email.isEmpty()) {
            send(exchange, 400, error(400, "EMAIL_REQUIRED", "email"));
            return;
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            send(exchange, 400, error(400, "EMAIL_INVALID", email));
            return;
        }
        if (!state.hasCustomer(email)) {
            send(exchange, 404, error(404, "CUSTOMER_NOT_FOUND", email));
            return;
        }
        if (state.isUnactivated(email)) {
            send(exchange, 409, error(409, "UNACTIVATED_CUSTOMER_ALREADY_EXISTS", email));
            return;
        }
        String mobile = state.mobileNumberOf(email);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("mobileNumber", mobile == null ? "" : mobile);
        result.put("allowedForSMS", mobile != null);
        send(exchange, 200, data(resource("customerMobile", email, result)));
    }

    // ---- Handlers ----

    /** GCI sign-in: tokens in the GCI shape, or the error code (unactivated, wrong credentials). */
    private void gciLogin(HttpExchange exchange, JsonObject body) throws IOException {
        String username = string(body, "username");
        String password = string(body, "password");
        BackendState.Token token = signIn(exchange, username, password);
        if (token == null) {
            return;
        }
        send(exchange, 200, gciTokens(token));
    }

    /**
     * A sign-in with e-mail and password: its tokens, or null once the refusal is sent with the
     * error code the app's sign-in reads (missing details, unactivated account, wrong credentials).
     */
    private BackendState.Token signIn(HttpExchange exchange, String username, String password) throws IOException {
        if (username == null || username.isEmpty()) {
            send(exchange, 400, error(400, "USERNAME_REQUIRED", "username"));
            return null;
        }
        if (password == null || password.isEmpty()) {
            send(exchange, 400, error(400, "PASSWORD_REQUIRED", "password"));
            return null;
        }
        if (state.isUnactivated(username)) {
            send(exchange, 401, error(401, "CUSTOMER_ACCOUNT_UNACTIVATED", username));
            return null;
        }
        BackendState.Token token = state.passwordGrant(username, password);
        if (token == null) {
            send(exchange, 401, error(401, "INVALID_CREDENTIALS", username));
        }
        return token;
    }

    /** A token pair in the GCI shape. */
    private Map<String, Object> gciTokens(BackendState.Token token) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("accessToken", token.accessToken);
        result.put("refreshToken", token.refreshToken);
        result.put("tokenType", "Bearer");
        result.put("expiresIn", state.ttlSeconds());
        return result;
    }

    /** The GCI token exchange: a valid refresh token is used up for a new token pair. */
    private void gciExchange(HttpExchange exchange, JsonObject body) throws IOException {
        BackendState.Token token = state.refreshGrant(string(body, "refreshToken"));
        if (token == null) {
            send(exchange, 401, error(401, "INVALID_TOKEN", "refresh token unknown or used"));
            return;
        }
        send(exchange, 200, gciTokens(token));
    }

    /**
     * Registration: the e-mail must be new, the password must pass the rule and the customer type
     * be RETAIL or TRADE (a trade account needs a company name); a club card number, when given,
     * must be 11 to 19 digits. The account stays unactivated until the e-mailed link is used.
     */
    /**
     * Channel registration on a guest session: refusals are channel warnings
     * ({"meta":{"warnings":[...]}}); an account made is active at once and answered with the
     * customer and its tokens (meta.authorization).
     */
    private void channelRegister(HttpExchange exchange, JsonObject attributes) throws IOException {
        if (state.authorize(exchange.getRequestHeaders().getFirst("Authorization")) == null) {
            send(exchange, 401, error(401, "TOKEN_EXPIRED", "Access token missing, unknown or expired"));
            return;
        }
        String email = string(attributes, "email");
        String password = string(attributes, "password");
        String card = null;
        if (attributes.has("loyaltySchemeMembership") && attributes.get("loyaltySchemeMembership").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : attributes.getAsJsonObject("loyaltySchemeMembership").entrySet()) {
                if (!entry.getValue().isJsonNull() && entry.getValue().isJsonPrimitive()) {
                    card = entry.getValue().getAsString();
                }
            }
        }
        boolean createCard = attributes.has("createMembershipCard") && attributes.get("createMembershipCard").getAsBoolean();
        String code;
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            code = "CUSTOMER_INVALID_EMAIL";
        } else if (email.equalsIgnoreCase(password)) {
            code = "CUSTOMER_EMAIL_AND_PASSWORD_IDENTICAL";
        } else if (!BackendState.isStrongPassword(password)) {
            code = "INCORRECT_PASSWORD";
        } else if (card != null && !card.matches("\\d{16}")) {
            code = "INVALID_MEMBERSHIP_NUMBER_LENGTH";
        } else {
            code = state.registerChannelCustomer(email, password, card, createCard);
        }
        if (code != null) {
            Map<String, Object> warning = new LinkedHashMap<>();
            warning.put("status", code.equals("CONFLICT") ? "409" : "400");
            warning.put("code", code);
            warning.put("detail", code);
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("warnings", List.of(warning));
            send(exchange, code.equals("CONFLICT") ? 409 : 400, Map.of("meta", meta));
            return;
        }
        BackendState.Token token = state.passwordGrant(email, password);
        Map<String, Object> authorization = new LinkedHashMap<>();
        authorization.put("access_token", token.accessToken);
        authorization.put("refresh_token", token.refreshToken);
        authorization.put("token_type", "Bearer");
        authorization.put("expires_in", state.ttlSeconds());
        Map<String, Object> body = new LinkedHashMap<>(data(resource("customer", token.subject, state.profile(token.subject))));
        body.put("meta", Map.of("authorization", authorization));
        send(exchange, 201, body);
    }

    private void register(HttpExchange exchange, JsonObject attributes) throws IOException {
        String email = string(attributes, "email");
        String password = string(attributes, "password");
        String type = string(attributes, "customerType");
        String card = null;
        if (attributes.has("loyaltyMembership") && attributes.get("loyaltyMembership").isJsonObject()) {
            JsonObject membership = attributes.getAsJsonObject("loyaltyMembership");
            for (Map.Entry<String, JsonElement> entry : membership.entrySet()) {
                if (!entry.getValue().isJsonNull() && entry.getValue().isJsonPrimitive()) {
                    card = entry.getValue().getAsString();
                }
            }
        }
        if (email == null || email.isEmpty()) {
            send(exchange, 400, error(400, "EMAIL_REQUIRED", "email"));
        } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            send(exchange, 400, error(400, "EMAIL_INVALID", email));
        } else if (state.hasCustomer(email)) {
            send(exchange, 409, error(409, "ACTIVATED_CUSTOMER_ALREADY_EXISTS", email));
        } else if (state.isUnactivated(email)) {
            send(exchange, 409, error(409, "UNACTIVATED_CUSTOMER_ALREADY_EXISTS", email));
        } else if (!"RETAIL".equalsIgnoreCase(type) && !"TRADE".equalsIgnoreCase(type)
                || "TRADE".equalsIgnoreCase(type) && (string(attributes, "companyName") == null
                        || string(attributes, "companyName").isEmpty())) {
            send(exchange, 400, error(400, "UNSUPPORTED_CUSTOMER_TYPE", String.valueOf(type)));
        } else if (card != null && !card.matches("\\d{11,19}")) {
            send(exchange, 400, error(400, "LOYALTY_CARD_NUMBER_INVALID", card));
        } else if (!BackendState.isStrongPassword(password)) {
            send(exchange, 400, error(400, "PASSWORD_INVALID", "password"));
        } else {
            state.register(email, password, type.toUpperCase(java.util.Locale.ROOT), card);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("email", email);
            result.put("customerType", type.toUpperCase(java.util.Locale.ROOT));
            send(exchange, 201, data(resource("customer", "pending-" + email, result)));
        }
    }

    /**
     * The ATG password service: with a reset link's secret the new password is set; otherwise the
     * signed-in customer's password is changed, refusals named as the V2 service names them.
     */
    private void atgResetPassword(HttpExchange exchange, JsonObject attributes) throws IOException {
        if (attributes.has("secret")) {
            sendOutcome(exchange, state.resetPasswordWithLink(string(attributes, "secret"), string(attributes, "newPassword")));
            return;
        }
        String subject = state.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
        String code = subject == null ? "INVALID_TOKEN"
                : state.changePassword(subject, string(attributes, "oldPassword"), string(attributes, "newPassword"));
        if ("OLD_PASSWORD_REQUIRED".equals(code) || "OLD_PASSWORD_INCORRECT".equals(code)) {
            code = "INCORRECT_OLD_PASSWORD";
        } else if ("NEW_PASSWORD_REQUIRED".equals(code) || "NEW_PASSWORD_INVALID".equals(code)) {
            code = "INCORRECT_PASSWORD";
        } else if ("EMAIL_AND_PASSWORD_IDENTICAL".equals(code)) {
            code = "CUSTOMER_EMAIL_AND_PASSWORD_IDENTICAL";
        }
        sendOutcome(exchange, code);
    }

    private void sendOutcome(HttpExchange exchange, String errorCode) throws IOException {
        if (errorCode == null) {
            send(exchange, 200, new LinkedHashMap<>());
        } else {
            send(exchange, errorCode.equals("INVALID_TOKEN") ? 401 : 400, error(400, errorCode, "refused"));
        }
    }

    /** An ATG (V2) profile update with its club membership number under the GCI name the state keeps. */
    private static JsonObject atgProfile(JsonObject attributes) {
        JsonElement membership = attributes.remove("loyaltySchemeMembership");
        JsonElement number = membership != null && membership.isJsonObject()
                ? membership.getAsJsonObject().get("loyaltySchemeMembershipNumber") : null;
        if (number != null && number.isJsonPrimitive()) {
            JsonObject gci = new JsonObject();
            gci.add("loyaltyCardNumber", number);
            attributes.add("loyaltyMembership", gci);
        }
        return attributes;
    }

    private static JsonObject attributes(JsonObject body) {
        return body.getAsJsonObject("data").getAsJsonObject("attributes");
    }

    private void admin(HttpExchange exchange, Map<String, String> query) throws IOException {
        if (query.containsKey("maintenance")) {
            state.setMaintenance(Boolean.parseBoolean(query.get("maintenance")));
        }
        if (query.containsKey("minVersion")) {
            state.setMinVersion(query.get("minVersion"));
        }
        if (query.containsKey("tokenTtl")) {
            state.setAccessTokenTtlSeconds(Long.parseLong(query.get("tokenTtl")));
        }
        if (Boolean.parseBoolean(query.get("expireTokens"))) {
            state.expireAccessTokens();
        }
        send(exchange, 200, state.config());
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String grant = form.get("grant_type");
        BackendState.Token token;
        if ("password".equals(grant)) {
            // The sign-in without the customer identity service reads the same refusals.
            token = signIn(exchange, form.get("username"), form.get("password"));
            if (token == null) {
                return;
            }
        } else if ("refresh_token".equals(grant)) {
            token = state.refreshGrant(form.get("refresh_token"));
        } else if ("client_credentials".equals(grant)) {
            token = state.clientGrant();
        } else {
            send(exchange, 400, oauthError("unsupported_grant_type"));
            return;
        }
        if (token == null) {
            send(exchange, 400, oauthError("invalid_grant"));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", token.accessToken);
        body.put("refresh_token", token.refreshToken);
        body.put("token_type", "Bearer");
        body.put("expires_in", state.ttlSeconds());
        send(exchange, 200, body);
    }

    private void categories(HttpExchange exchange, String id) throws IOException {
        Map<String, String> categories = state.categories();
        if (id != null) {
            if (!categories.containsKey(id)) {
                send(exchange, 404, error(404, "NOT_FOUND", "category " + id));
                return;
            }
            send(exchange, 200, data(resource("category", id, categoryAttributes(id, categories.get(id), categories))));
            return;
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : categories.entrySet()) {
            list.add(categoryAttributes(entry.getKey(), entry.getValue(), categories));
        }
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("rootId", "root");
        attributes.put("categories", list);
        send(exchange, 200, data(resource("categoryGraph", "root", attributes)));
    }

    /** A category as the app reads it: "root" holds every other category, which lists products. */
    private static Map<String, Object> categoryAttributes(String id, String name, Map<String, String> categories) {
        boolean root = id.equals("root");
        List<String> children = new ArrayList<>();
        if (root) {
            for (String other : categories.keySet()) {
                if (!other.equals("root")) children.add(other);
            }
        }
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("type", "category");
        attributes.put("id", id);
        attributes.put("categoryRef", id);
        attributes.put("displayName", name);
        attributes.put("canonicalParentCategoryId", root ? null : "root");
        attributes.put("subcategoryIds", children);
        // The category's products page (the app lists its products); the root has none.
        attributes.put("htmlContentPath", root ? null : BackendState.categoryPath(id));
        attributes.put("agentOnly", false);
        attributes.put("productListerCategory", !root);
        attributes.put("iCampTag", "");
        attributes.put("isExternal", false);
        return attributes;
    }

    /**
     * A content page as the app reads it (ChannelContentResponse): the page, its categories and
     * its HTML in base64. 400 without a path, 404 for a path with no page.
     */
    private void content(HttpExchange exchange, Map<String, String> query) throws IOException {
        String path = query.get("path");
        if (path == null || path.isEmpty()) {
            send(exchange, 400, error(400, "PATH_REQUIRED", "path is required"));
            return;
        }
        BackendState.Page page = state.content(path, query.get("localPriceCode"));
        if (page == null) {
            send(exchange, 404, error(404, "NOT_FOUND", "no content at " + path));
            return;
        }
        Map<String, String> categories = state.categories();
        List<Object> categoryList = new ArrayList<>();
        for (String id : page.categoryIds) {
            Map<String, Object> category = categoryAttributes(id, categories.get(id), categories);
            category.put("canonicalTaxonomy", categories.get(id));
            category.put("htmlContentPath", BackendState.categoryPath(id));
            categoryList.add(category);
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("id", page.id);
        pageInfo.put("name", page.title);
        pageInfo.put("componentClass", "ContentPage");
        pageInfo.put("type", "page");
        pageInfo.put("title", page.title);
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("categories", categoryList);
        attributes.put("page", pageInfo);
        attributes.put("fullHtml", java.util.Base64.getEncoder().encodeToString(page.html.getBytes(StandardCharsets.UTF_8)));
        attributes.put("basicPageId", page.id);
        List<Object> list = new ArrayList<>();
        list.add(resource("content", page.id, attributes));
        send(exchange, 200, data(list));
    }

    private void products(HttpExchange exchange, Map<String, String> query) throws IOException {
        String eans = query.get("ean");
        List<BackendState.Product> matching = state.searchProducts(query.get("query"),
                eans == null ? null : Arrays.asList(eans.split(",")), query.get("categoryId"));
        // The category facet (filter[facets][category]=id) narrows the matches; its menu counts the
        // matches of each category. The sort (SORTS) orders what is left.
        String category = query.get("filter[facets][category]");
        Map<String, Integer> counts = new java.util.TreeMap<>();
        List<BackendState.Product> found = new ArrayList<>();
        for (BackendState.Product product : matching) {
            counts.merge(product.categoryId, 1, Integer::sum);
            if (category == null || category.equals(product.categoryId)) found.add(product);
        }
        // Asked for by EAN, they come in the order asked (the recommendation service's: most often first).
        if (eans != null) found.sort(java.util.Comparator.comparingInt(
                product -> Arrays.asList(eans.split(",")).indexOf(product.ean)));
        String sort = query.getOrDefault("sort", "relevance");
        if (sort.equals("price_asc")) found.sort(java.util.Comparator.comparingDouble(product -> product.price));
        if (sort.equals("price_desc")) found.sort(java.util.Comparator.comparingDouble(product -> -product.price));
        if (sort.equals("rating")) found.sort(java.util.Comparator.comparingDouble(product -> -averageRating(product.ean)));
        List<Object> items = new ArrayList<>();
        for (BackendState.Product product : found) {
            items.add(product(product));
        }
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("page", query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1);
        paging.put("totalResults", items.size());
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("paging", paging);
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            Map<String, Object> value = new LinkedHashMap<>();
            value.put("count", entry.getValue());
            value.put("name", state.categories().getOrDefault(entry.getKey(), entry.getKey()));
            value.put("value", entry.getKey());
            value.put("selected", entry.getKey().equals(category));
            values.add(value);
        }
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("name", "category");
        menu.put("type", "default");
        menu.put("values", values);
        meta.put("filtering", Map.of("filters", List.of(menu)));
        List<Object> sortings = new ArrayList<>();
        for (String[] option : SORTS) {
            sortings.add(Map.of("name", option[1], "value", option[0], "selected", option[0].equals(sort)));
        }
        meta.put("sorting", sortings);
        Map<String, Object> body = data(items);
        body.put("meta", meta);
        send(exchange, 200, body);
    }

    /** The product search's sort keys and names. */
    private static final String[][] SORTS = {
            {"relevance", "Relevance"}, {"price_asc", "Price: low to high"},
            {"price_desc", "Price: high to low"}, {"rating", "Customer rating"}};

    private double averageRating(String ean) {
        return state.reviews(ean).stream().mapToInt(review -> review.rating).average().orElse(0);
    }

    private static Map<String, Object> mediaObject(String description, String url, String altText) {
        Map<String, Object> media = new LinkedHashMap<>();
        media.put("description", description);
        media.put("url", url);
        media.put("merchandisedUrl", url);
        media.put("altText", altText);
        return media;
    }

    private Map<String, Object> product(BackendState.Product product) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("ean", product.ean);
        attributes.put("name", product.name);
        attributes.put("shortName", product.name);
        attributes.put("primaryCategoryId", product.categoryId);
        attributes.put("purchasable", product.stock > 0);
        Map<String, Object> pricing = money(product.price);
        Map<String, Object> currentPrice = new LinkedHashMap<>();
        currentPrice.put("amountIncTax", product.price);
        currentPrice.put("amountExTax", Math.round(product.price / 1.2 * 100) / 100.0);
        pricing.put("currentPrice", currentPrice);
        attributes.put("pricing", pricing);
        attributes.put("description", product.name + ".");
        // The product's page on the site, the link the app shares: on the site's name, as the app's own
        // links are (AppConfig2's display name); its id there (the EAN) is what the recommendation
        // service is asked about.
        attributes.put("url", Map.of("seoId", product.ean,
                "shareableUrl", "https://www.shop.example/p/" + product.ean + ".prd"));
        BackendState.Seller seller = product.sellerId == null ? null : state.seller(product.sellerId);
        if (seller != null) {
            // A marketplace product: the seller's offer of it.
            attributes.put("offerId", "OF-" + product.ean);
            attributes.put("sellerId", seller.id);
            attributes.put("sellerName", seller.name);
        }
        if (product.merchandisingTag != null) attributes.put("merchandisingTag", product.merchandisingTag);
        if (product.status != null) attributes.put("productStatus", product.status);
        if (product.energyLabel != null) attributes.put("energyRatingLabelColour", product.energyLabel);
        // The product's pictures (the page's gallery): its main image, and for a product with an
        // energy label the label's image (the energy label link opens it).
        List<Object> media = new ArrayList<>();
        media.add(mediaObject("PrimaryImage", url() + "images/" + product.ean + ".jpg", product.name));
        if (product.energyLabel != null) {
            media.add(mediaObject("EnergyLabelImage", url() + "images/" + product.ean + "-energy-label.png",
                    "Energy label " + product.energyLabel));
        }
        attributes.put("mediaObjects", media);
        if (product.variantGroup != null) {
            List<Object> skus = new ArrayList<>();
            int order = 0;
            for (BackendState.Product variant : state.variants(product.variantGroup)) {
                Map<String, Object> sku = new LinkedHashMap<>();
                sku.put("id", variant.ean);
                sku.put("multiSkuId", product.variantGroup);
                sku.put("ean", variant.ean);
                sku.put("variant", variant.variantName);
                sku.put("value", variant.variantValue);
                sku.put("order", order++);
                skus.add(sku);
            }
            attributes.put("multiSkus", skus);
        }
        // Product: the product's specifications, bill of materials, paint coverage and its
        // reviews' average (the page shows the reviews of a rated product).
        if (!product.techSpecs.isEmpty()) {
            List<Object> specs = new ArrayList<>();
            product.techSpecs.forEach((name, value) -> specs.add(Map.of("name", name, "value", value)));
            attributes.put("technicalSpecifications", specs);
        }
        if (!product.billOfMaterials.isEmpty()) {
            List<Object> bom = new ArrayList<>();
            product.billOfMaterials.forEach((ean, count) -> {
                BackendState.Product part = state.product(ean);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("count", count);
                item.put("ean", ean);
                item.put("name", part == null ? ean : part.name);
                bom.add(item);
            });
            attributes.put("bundleBillOfMaterials", bom);
        }
        if (product.coverage != null) {
            attributes.put("coverage", Map.of("value", product.coverage, "uom", product.coverageUnit));
            attributes.put("displayCoverageCalculator", true);
        }
        List<BackendState.Review> rated = state.reviews(product.ean);
        if (!rated.isEmpty()) {
            Map<String, Object> average = new LinkedHashMap<>();
            average.put("value", rated.stream().mapToInt(r -> r.rating).average().orElse(0));
            average.put("count", rated.size());
            attributes.put("averageRating", average);
        }
        // The product's delivery from its own stock: home delivery available while it is in stock
        // (its message as the fulfilment check's), no method at all when it is out of stock.
        Map<String, Object> fulfilmentOptions = new LinkedHashMap<>();
        if (product.stock > 0) {
            fulfilmentOptions.put("homeDelivery", Map.of("shippingMethodType", "HomeDelivery",
                    "shippingMethod", deliveryMethod("HOME_DELIVERY", true, product.stock, false)));
        }
        attributes.put("fulfilmentOptions", fulfilmentOptions);
        return resource("product", product.ean, attributes);
    }

    /**
     * One store by id (404 when unknown); stores around latitude/longitude within
     * NEARBY_RADIUS_KM, nearest first with their distance (miles, or kilometres with
     * distanceUnit=KM or a storeRequestType: the app's stock and click and collect lists read those
     * distances as kilometres without asking for them; none farther away, an empty list); stores
     * inside a bounding box ("swLng,swLat,neLng,neLat"); otherwise every store. With ean=, each store
     * carries its own stock of those products, and with a storeRequestType naming click and collect
     * ("CLICK_AND_COLLECT" or "clickAndCollect") their click and collect there.
     */
    private void stores(HttpExchange exchange, String id, Map<String, String> query) throws IOException {
        List<String> eans = query.get("ean") == null || query.get("ean").isEmpty()
                ? List.of() : Arrays.asList(query.get("ean").split(","));
        String types = query.getOrDefault("storeRequestType", "").replace("_", "").toLowerCase(java.util.Locale.ROOT);
        boolean clickAndCollect = Arrays.asList(types.split(",")).contains("clickandcollect");
        if (id != null) {
            BackendState.Store store = state.store(id);
            if (store == null) {
                send(exchange, 404, error(404, "NOT_FOUND", "store " + id));
            } else {
                send(exchange, 200, data(List.of(store(store, null, eans, clickAndCollect))));
            }
            return;
        }
        List<BackendState.Store> stores = state.stores();
        List<Object> items = new ArrayList<>();
        if (query.get("latitude") != null && query.get("longitude") != null) {
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(query.get("latitude").replace(',', '.'));
                lng = Double.parseDouble(query.get("longitude").replace(',', '.'));
            } catch (NumberFormatException e) {
                send(exchange, 400, error(400, "INVALID_LOCATION", "latitude/longitude"));
                return;
            }
            boolean km = "KM".equalsIgnoreCase(query.get("distanceUnit")) || query.get("storeRequestType") != null;
            List<double[]> byDistance = new ArrayList<>();
            for (int i = 0; i < stores.size(); i++) {
                double d = distanceKm(lat, lng, stores.get(i).lat, stores.get(i).lng);
                if (d <= NEARBY_RADIUS_KM) {
                    byDistance.add(new double[]{km ? d : d / 1.609344, i});
                }
            }
            byDistance.sort((a, b) -> Double.compare(a[0], b[0]));
            for (double[] entry : byDistance) {
                items.add(store(stores.get((int) entry[1]), Math.round(entry[0] * 10) / 10.0, eans, clickAndCollect));
            }
        } else if (query.get("boundingBox") != null) {
            String[] box = query.get("boundingBox").replace(" ", "").split(",");
            if (box.length != 4) {
                send(exchange, 400, error(400, "INVALID_BOUNDING_BOX", query.get("boundingBox")));
                return;
            }
            double swLng = Double.parseDouble(box[0]);
            double swLat = Double.parseDouble(box[1]);
            double neLng = Double.parseDouble(box[2]);
            double neLat = Double.parseDouble(box[3]);
            for (BackendState.Store store : stores) {
                if (store.lat >= swLat && store.lat <= neLat && store.lng >= swLng && store.lng <= neLng) {
                    items.add(store(store, null, eans, clickAndCollect));
                }
            }
        } else {
            for (BackendState.Store store : stores) {
                items.add(store(store, null, eans, clickAndCollect));
            }
        }
        send(exchange, 200, data(items));
    }

    /** The country codes of a "country:gb|country:ie" components filter (none: every country). */
    private static List<String> countries(Map<String, String> query) {
        List<String> countries = new ArrayList<>();
        String components = query.get("components");
        if (components != null) {
            for (String part : components.split("\\|")) {
                String code = part.trim().toLowerCase(java.util.Locale.ROOT);
                if (code.startsWith("country:") && code.length() > "country:".length()) {
                    countries.add(code.substring("country:".length()));
                }
            }
        }
        return countries;
    }

    private static String squeeze(String text) {
        return text.replace(" ", "").toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * Place predictions for a typed text: places whose name (any word of it) or postcode starts
     * with the text, spaces and case ignored, in the countries asked for. A postcode match is
     * described by its postcode. An empty input is refused (400).
     */
    private void localitiesAutocomplete(HttpExchange exchange, Map<String, String> query) throws IOException {
        String input = query.get("input") == null ? "" : query.get("input").trim();
        if (input.isEmpty()) {
            send(exchange, 400, error(400, "INVALID_REQUEST", "input is required"));
            return;
        }
        String typed = squeeze(input);
        List<String> countries = countries(query);
        List<Object> predictions = new ArrayList<>();
        for (BackendState.Locality locality : state.localities()) {
            if (!countries.isEmpty() && !countries.contains(locality.country)) {
                continue;
            }
            boolean byName = false;
            for (String word : locality.description.split("[ ,]+")) {
                if (!word.isEmpty() && squeeze(word).startsWith(typed)) {
                    byName = true;
                }
            }
            boolean byPostcode = squeeze(locality.postcode).startsWith(typed);
            if (byName || byPostcode) {
                Map<String, Object> prediction = new LinkedHashMap<>();
                prediction.put("public_id", locality.publicId);
                prediction.put("description", byName ? locality.description
                        : locality.postcode + ", " + locality.description);
                predictions.add(prediction);
            }
        }
        send(exchange, 200, Map.of("localities", predictions));
    }

    /** A predicted place's centre by its public id (404 when unknown). */
    private void localityDetails(HttpExchange exchange, Map<String, String> query) throws IOException {
        String publicId = query.get("public_id");
        for (BackendState.Locality locality : state.localities()) {
            if (locality.publicId.equals(publicId)) {
                Map<String, Object> location = new LinkedHashMap<>();
                location.put("lat", locality.lat);
                location.put("lng", locality.lng);
                send(exchange, 200, Map.of("result", Map.of("geometry", Map.of("location", location))));
                return;
            }
        }
        send(exchange, 404, error(404, "NOT_FOUND", "locality " + publicId));
    }

    /**
     * The address at "lat,lng": the nearest known place within 25 km, as a postal code and a
     * country component; no results farther away. A malformed latlng is refused (400).
     */
    private void geocode(HttpExchange exchange, Map<String, String> query) throws IOException {
        String[] latlng = query.get("latlng") == null ? new String[0] : query.get("latlng").split(",");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(latlng[0].trim());
            lng = Double.parseDouble(latlng[1].trim());
        } catch (RuntimeException e) {
            send(exchange, 400, error(400, "INVALID_REQUEST", "latlng"));
            return;
        }
        BackendState.Locality nearest = null;
        double best = 25.0;
        for (BackendState.Locality locality : state.localities()) {
            double d = distanceKm(lat, lng, locality.lat, locality.lng);
            if (d <= best) {
                best = d;
                nearest = locality;
            }
        }
        List<Object> results = new ArrayList<>();
        if (nearest != null) {
            List<Object> components = new ArrayList<>();
            components.add(Map.of("long_name", nearest.postcode, "short_name", nearest.postcode,
                    "types", List.of("postal_code")));
            components.add(Map.of("long_name", nearest.country.toUpperCase(java.util.Locale.ROOT),
                    "short_name", nearest.country.toUpperCase(java.util.Locale.ROOT), "types", List.of("country")));
            results.add(Map.of("address_components", components));
        }
        send(exchange, 200, Map.of("results", results));
    }

    /** Great-circle distance in kilometres. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * A store in the shape of the app's store item (attributes.store, openingTimes, stock and, when
     * asked for, clickAndCollect: what of the products can be collected there, from its own stock).
     */
    private Map<String, Object> store(BackendState.Store store, Double distance, List<String> eans, boolean askedClickAndCollect) {
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("lines", store.addressLines);
        Map<String, Object> coordinates = new LinkedHashMap<>();
        coordinates.put("latitude", String.valueOf(store.lat));
        coordinates.put("longitude", String.valueOf(store.lng));
        coordinates.put("countryCode", "GB");
        coordinates.put("postalCode", store.postcode);
        coordinates.put("address", address);
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("telephone", store.telephone);
        contact.put("additionalContacts", List.of());
        List<Object> departments = new ArrayList<>();
        for (Map.Entry<String, String> department : store.departmentContacts.entrySet()) {
            departments.add(Map.of("departmentName", department.getKey(), "telephone", department.getValue()));
        }
        contact.put("departmentContacts", departments);
        List<Object> hours = new ArrayList<>();
        for (Map.Entry<String, String[]> day : store.hours.entrySet()) {
            Map<String, Object> spec = new LinkedHashMap<>();
            spec.put("dayOfWeek", day.getKey());
            // The weekly hours in full (HH:mm:ss); today's and tomorrow's below as HH:mm.
            spec.put("opens", day.getValue()[0] + ":00");
            spec.put("closes", day.getValue()[1] + ":00");
            hours.add(spec);
        }
        Map<String, Object> clickAndCollect = new LinkedHashMap<>();
        clickAndCollect.put("sameDay", true);
        clickAndCollect.put("nextDay", true);
        clickAndCollect.put("trainingReadyStore", false);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("salesOrganization", "1000");
        details.put("locale", "en_GB");
        details.put("name", store.name);
        details.put("geoCoordinates", coordinates);
        if (distance != null) {
            details.put("geoSearchResults", Map.of("distance", distance));
        }
        details.put("contactPoint", contact);
        details.put("openingHoursSpecifications", hours);
        details.put("additionalOpeningHoursSpecifications", List.of());
        details.put("facilities", store.facilities);
        details.put("publicHolidays", List.of());
        details.put("clickAndCollect", clickAndCollect);
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("store", details);
        attributes.put("openingTimes", openingTimes(store));
        if (!eans.isEmpty()) {
            List<Object> products = new ArrayList<>();
            List<Object> collectable = new ArrayList<>();
            int available = 0;
            int quantity = 0;
            for (String ean : eans) {
                BackendState.Product product = state.product(ean);
                if (product == null) {
                    continue;
                }
                quantity = state.stockAt(store.id, product);
                Map<String, Object> stock = new LinkedHashMap<>();
                stock.put("ean", ean);
                stock.put("description", product.name);
                stock.put("quantity", quantity);
                stock.put("stockLevel", quantity <= 0 ? "OutOfStock" : quantity < 5 ? "LowStock" : "InStock");
                products.add(stock);
                // Collected today where the store holds it.
                Map<String, Object> collect = new LinkedHashMap<>();
                collect.put("availability", quantity > 0 ? "Available" : "OutOfStock");
                collect.put("name", product.name);
                collect.put("ean", ean);
                collect.put("clickAndCollectType", "SameDay");
                collectable.add(collect);
                available += quantity > 0 ? 1 : 0;
            }
            attributes.put("stock", Map.of("products", products));
            if (askedClickAndCollect) {
                Map<String, Object> summary = new LinkedHashMap<>();
                summary.put("availability", available == 0 ? "AllNotAvailable"
                        : available == collectable.size() ? "AllAvailable" : "SomeAvailable");
                // Worded as the fulfilment options' longMessage: one product's quantity, or how many of them.
                summary.put("primaryMessage", available == 0 ? "Not available" : collectable.size() == 1
                        ? quantity + " available" : available + " of " + collectable.size() + " available");
                summary.put("showOpeningTimesFor", "Today");
                summary.put("clickAndCollectType", "SameDay");
                attributes.put("clickAndCollect", Map.of("summary", summary, "products", collectable));
            }
        }
        return resource("store", store.id, attributes);
    }

    /** Today's and tomorrow's hours from the weekly hours (UTC day). */
    private static Map<String, Object> openingTimes(BackendState.Store store) {
        java.time.DayOfWeek today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).getDayOfWeek();
        String[] todayHours = store.hours.get(dayName(today));
        String[] tomorrowHours = store.hours.get(dayName(today.plus(1)));
        Map<String, Object> times = new LinkedHashMap<>();
        times.put("openToday", todayHours != null);
        times.put("openTomorrow", tomorrowHours != null);
        times.put("openingTimeToday", todayHours == null ? null : todayHours[0]);
        times.put("closingTimeToday", todayHours == null ? null : todayHours[1]);
        times.put("openingTimeTomorrow", tomorrowHours == null ? null : tomorrowHours[0]);
        times.put("closingTimeTomorrow", tomorrowHours == null ? null : tomorrowHours[1]);
        return times;
    }

    private static String dayName(java.time.DayOfWeek day) {
        String name = day.name();
        return name.charAt(0) + name.substring(1).toLowerCase(java.util.Locale.ROOT);
    }

    private void basket(HttpExchange exchange, String method, String path, String subject,
                        Map<String, String> query) throws IOException {
        String mergeStatus = null;
        if (BASKET_MERGE.matcher(path).matches() && method.equals("POST")) {
            JsonObject body = json(exchange);
            String anonymousToken = body.getAsJsonObject("data").getAsJsonObject("attributes")
                    .get("anonymousToken").getAsString();
            mergeStatus = state.mergeBasket(subject, anonymousToken);
        } else if (BASKET_ORIGIN_MERGE.matcher(path).matches() && method.equals("POST")) {
            mergeStatus = state.mergeBasket(subject, string(json(exchange).getAsJsonObject("data")
                    .getAsJsonObject("attributes"), "originBasketId"));
        } else if (BASKET.matcher(path).matches() && method.equals("GET")) {
            // Nothing to change: answer with the basket.
        } else {
            Matcher lines = BASKET_LINES.matcher(path);
            lines.matches();
            if (method.equals("POST")) {
                String storeId = null;
                JsonObject body = json(exchange);
                if (body.has("meta") && body.get("meta").isJsonObject()) {
                    storeId = string(body.getAsJsonObject("meta"), "storeId");
                }
                for (JsonElement item : body.getAsJsonArray("data")) {
                    JsonObject attributes = item.getAsJsonObject().getAsJsonObject("attributes");
                    String ean = string(attributes, "ean");
                    String lineStore = attributes.has("storeId") && !attributes.get("storeId").isJsonNull()
                            ? string(attributes, "storeId") : storeId;
                    // A blank store id (the app sends "" while no store is chosen) is no store.
                    lineStore = lineStore == null || lineStore.isEmpty() ? null : lineStore;
                    // A line for a store is collected there: like the fulfilment check, only a known
                    // store and a product in stock will do.
                    BackendState.Product stocked = state.product(ean);
                    if (lineStore != null && stocked != null
                            && (state.store(lineStore) == null || state.stockAt(lineStore, stocked) <= 0)) {
                        send(exchange, 400, error(400, "NOT_AVAILABLE_AT_GIVEN_STORE", ean + " at " + lineStore));
                        return;
                    }
                    // A product no longer sold is refused with the channel's warning.
                    if (stocked != null && "NotForSale".equals(stocked.status)) {
                        Map<String, Object> warning = new LinkedHashMap<>();
                        warning.put("code", "OFFER_IS_NOT_PURCHASABLE");
                        warning.put("detail", ean);
                        Map<String, Object> refusal = error(400, "OFFER_IS_NOT_PURCHASABLE", ean);
                        refusal.put("meta", Map.of("warnings", List.of(warning)));
                        send(exchange, 400, refusal);
                        return;
                    }
                    if (!state.addToBasket(subject, ean, Integer.parseInt(string(attributes, "lineQty")), lineStore)) {
                        send(exchange, 422, error(422, "PRODUCT_NOT_FOUND", "No product " + ean));
                        return;
                    }
                }
            } else if (method.equals("PATCH")) {
                for (JsonElement item : json(exchange).getAsJsonArray("data")) {
                    JsonObject attributes = item.getAsJsonObject().getAsJsonObject("attributes");
                    if (!state.updateLine(subject, string(attributes, "lineItemId"),
                            Integer.parseInt(string(attributes, "lineQty")))) {
                        send(exchange, 404, error(404, "LINE_NOT_FOUND", string(attributes, "lineItemId")));
                        return;
                    }
                }
            } else if (method.equals("DELETE") && lines.group(1) != null) {
                if (!state.removeLine(subject, lines.group(1))) {
                    send(exchange, 404, error(404, "LINE_NOT_FOUND", lines.group(1)));
                    return;
                }
            } else {
                send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", method + " " + path));
                return;
            }
        }
        send(exchange, 200, basketBody(state.basket(subject), mergeStatus));
    }

    private void promotions(HttpExchange exchange, String method, String basketId, boolean relationship,
                            JsonObject body) throws IOException {
        JsonObject attributes = body.getAsJsonObject("data").getAsJsonObject("attributes");
        String code = string(attributes, "promoCodeOrNumber");
        if (method.equals("POST") && !relationship) {
            // cardData: {"type": "discountCardDetails", "attributes": {nameOnCard, expiryMonth, expiryYear}}
            JsonObject card = attributes.has("cardData") && attributes.get("cardData").isJsonObject()
                    ? attributes.getAsJsonObject("cardData").getAsJsonObject("attributes") : null;
            String refused = state.applyPromotion(basketId, string(attributes, "promoType"), code,
                    attributes.has("thirdPartyVoucherCode") && !attributes.get("thirdPartyVoucherCode").isJsonNull()
                            ? string(attributes, "thirdPartyVoucherCode") : null,
                    card == null ? null : string(card, "nameOnCard"),
                    card == null ? null : string(card, "expiryMonth"),
                    card == null ? null : string(card, "expiryYear"));
            if (refused == null) {
                send(exchange, 200, new LinkedHashMap<>());
            } else if (refused.equals("BASKET_NOT_FOUND")) {
                send(exchange, 404, error(404, refused, "basket " + basketId));
            } else {
                send(exchange, 400, error(400, refused, "Promotion " + code + " can't be applied"));
            }
        } else if (method.equals("DELETE") && relationship) {
            if (state.removePromotion(basketId, code)) {
                send(exchange, 200, new LinkedHashMap<>());
            } else {
                send(exchange, 404, error(404, "PROMOTION_NOT_FOUND", "Promotion " + code));
            }
        } else {
            send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", method + " promotions"));
        }
    }

    private void ecrebo(HttpExchange exchange, JsonObject body) throws IOException {
        String code = string(body.getAsJsonObject("code"), "code");
        String result = state.validateEcreboCode(code);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("requestId", string(body, "requestId"));
        response.put("transactionId", string(body, "transactionId"));
        response.put("statusCode", result.equals("CODE_NOT_FOUND") ? 404 : 200);
        response.put("promotionUuid", result.equals("CODE_NOT_FOUND") ? null : "P-" + code.hashCode());
        response.put("staticCode", result.equals("VALID") ? state.ecreboStaticCode(code) : null);
        response.put("errorCode", result.equals("VALID") ? null : result);
        response.put("valid", result.equals("VALID"));
        response.put("message", result);
        send(exchange, 200, response);
    }

    private void guest(HttpExchange exchange, String subject, JsonObject body) throws IOException {
        JsonObject attributes = body.getAsJsonObject("data").getAsJsonObject("attributes");
        List<String> consents = new ArrayList<>();
        for (String key : new String[]{"pelvaZa", "marketingConsent"}) {
            if (attributes.has(key) && attributes.get(key).isJsonArray()) {
                for (JsonElement channel : attributes.getAsJsonArray(key)) {
                    if (!channel.isJsonObject()) {
                        consents.add(channel.getAsString());
                    } else if (!channel.getAsJsonObject().has("optIn")
                            || channel.getAsJsonObject().get("optIn").getAsBoolean()) {
                        consents.add(string(channel.getAsJsonObject(), "channel"));
                    }
                }
            }
        }
        String email = attributes.has("email") ? string(attributes, "email") : string(attributes, "login");
        if (state.convertToGuest(subject, email, consents)) {
            send(exchange, 200, new LinkedHashMap<>());
        } else {
            send(exchange, 400, error(400, "INVALID_GUEST", "Guest e-mail " + email + " refused"));
        }
    }

    private Map<String, Object> basketBody(BackendState.Basket basket, String mergeStatus) {
        List<Object> lineItems = new ArrayList<>();
        double total = 0;
        int number = 1;
        synchronized (state) {
            for (BackendState.Line line : basket.lines) {
                BackendState.Product product = state.product(line.ean);
                double extended = product.price * line.quantity;
                total += extended;
                Map<String, Object> attributes = new LinkedHashMap<>();
                attributes.put("basketLineItemId", line.id);
                attributes.put("lineNumber", number++);
                attributes.put("ean", line.ean);
                attributes.put("lineQty", line.quantity);
                attributes.put("shippingMethodType", line.storeId == null ? "HOME_DELIVERY" : "CLICK_AND_COLLECT");
                attributes.put("originalPrice", money(product.price));
                attributes.put("unitPrice", money(product.price));
                attributes.put("netPrice", money(product.price));
                attributes.put("extendedPrice", money(extended));
                attributes.put("extendedNetPrice", money(extended));
                attributes.put("lineItemType", "PRODUCT");
                attributes.put("productDetails", product(product));
                lineItems.add(resource("lineItem", line.id, attributes));
            }
        }
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("totalProducts", basket.lines.size());
        totals.put("totalProductsQuantity", basket.totalQuantity());
        double discount = state.discount(basket, total);
        totals.put("totalValue", money(total - discount));
        totals.put("totalDiscount", money(discount));
        totals.put("subTotalGrossValue", money(total));
        totals.put("totalValueExcludingDelivery", money(total - discount));
        totals.put("totalDeliveryCharge", money(0));
        totals.put("totalSavings", money(discount));
        Map<String, Object> vat = new LinkedHashMap<>();
        vat.put("transactionTotalIncVat", money(total - discount));
        vat.put("transactionTotalExVat", money((total - discount) / 1.2));
        vat.put("transactionTax", money((total - discount) - (total - discount) / 1.2));
        vat.put("transactionTotalDiscountIncVat", money(discount));
        Map<String, Object> vatResource = new LinkedHashMap<>();
        vatResource.put("type", "vat");
        vatResource.put("attributes", vat);
        Map<String, Object> totalsResource = new LinkedHashMap<>();
        totalsResource.put("type", "totals");
        totalsResource.put("attributes", totals);
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("basketId", basket.id);
        // The click & collect store of the basket: the store of its first line collected in store.
        for (BackendState.Line line : basket.lines) {
            if (line.storeId != null) {
                attributes.put("collectionStoreId", line.storeId);
                break;
            }
        }
        attributes.put("tenant", "shop");
        attributes.put("channel", "app");
        // Basket and checkout: each applied promotion as the app reads it (promo code,
        // type, saving), vouchers also as coupons, a discount card as the basket's discount card.
        List<Object> promotions = new ArrayList<>();
        List<Object> coupons = new ArrayList<>();
        synchronized (state) {
            for (Map.Entry<String, String> promotion : basket.promotions.entrySet()) {
                Map<String, Object> applied = new LinkedHashMap<>();
                applied.put("promoType", promotion.getValue());
                applied.put("promoCodeOrNumber", promotion.getKey());
                Map<String, Object> appliedAttributes = new LinkedHashMap<>();
                appliedAttributes.put("promoCode", promotion.getKey());
                appliedAttributes.put("priority", 1);
                appliedAttributes.put("description", promotion.getValue() + " " + promotion.getKey());
                appliedAttributes.put("promoType", promotion.getValue());
                appliedAttributes.put("saving", money(state.saving(promotion.getKey(), promotion.getValue())));
                Map<String, Object> appliedData = new LinkedHashMap<>();
                appliedData.put("type", "appliedPromotion");
                appliedData.put("attributes", appliedAttributes);
                applied.put("data", appliedData);
                promotions.add(applied);
                Map<String, Object> raw = new LinkedHashMap<>();
                raw.put("promoCode", promotion.getKey());
                raw.put("applied", true);
                if ("VOUCHER".equals(promotion.getValue())) {
                    Map<String, Object> coupon = new LinkedHashMap<>();
                    coupon.put("couponCode", promotion.getKey());
                    coupon.put("promotions", List.of(raw));
                    coupons.add(Map.of("data", Map.of("attributes", coupon)));
                } else if ("DISCOUNT".equals(promotion.getValue())) {
                    Map<String, Object> card = new LinkedHashMap<>();
                    card.put("membershipNumber", promotion.getKey());
                    card.put("promotions", List.of(raw));
                    attributes.put("discountCard", card);
                }
            }
        }
        attributes.put("appliedPromotions", promotions);
        attributes.put("coupons", coupons);
        attributes.put("totals", totalsResource);
        attributes.put("vat", vatResource);
        attributes.put("lineItems", lineItems);
        List<Object> savedLines = new ArrayList<>();
        synchronized (state) {
            for (BackendState.Line line : basket.savedLines) {
                Map<String, Object> saved = new LinkedHashMap<>();
                saved.put("savedListLineItemId", line.id);
                saved.put("quantity", line.quantity);
                saved.put("ean", line.ean);
                saved.put("productDetails", product(state.product(line.ean)));
                savedLines.add(resource("savedListLineItem", line.id, saved));
            }
        }
        attributes.put("savedListLineItems", savedLines);
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("mergeStatus", mergeStatus);
        meta.put("warnings", new ArrayList<>());
        Map<String, Object> body = data(resource("basket", basket.id, attributes));
        body.put("meta", meta);
        return body;
    }

    private void wishLists(HttpExchange exchange, String method, String subject, String id) throws IOException {
        if (id == null && method.equals("GET")) {
            List<Object> items = new ArrayList<>();
            for (BackendState.WishList list : state.wishLists(subject)) {
                items.add(wishList(list));
            }
            send(exchange, 200, data(items));
        } else if (id == null && method.equals("POST")) {
            JsonObject attributes = json(exchange).getAsJsonObject("data").getAsJsonObject("attributes");
            String ean = null;
            int quantity = 1;
            if (attributes.has("line") && attributes.get("line").isJsonObject()) {
                JsonObject line = attributes.getAsJsonObject("line");
                ean = string(line, "ean");
                quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
            }
            String name = string(attributes, "name");
            for (BackendState.WishList existing : state.wishLists(subject)) {
                if (existing.name.equalsIgnoreCase(name)) {
                    send(exchange, 409, error(409, "DUPLICATE_NAME", "a wish list named " + name + " exists"));
                    return;
                }
            }
            BackendState.WishList list = state.createWishList(subject, name, ean, quantity);
            Map<String, Object> meta = new LinkedHashMap<>();
            List<Object> warnings = new ArrayList<>();
            if (ean != null && state.product(ean) == null) {
                Map<String, Object> warning = new LinkedHashMap<>();
                warning.put("code", "404");
                warning.put("title", "Product not found");
                warnings.add(warning);
            }
            meta.put("warnings", warnings);
            Map<String, Object> body = data(wishList(list));
            body.put("meta", meta);
            send(exchange, 201, body);
        } else if (id != null && method.equals("GET")) {
            BackendState.WishList list = state.wishList(subject, id);
            if (list == null) {
                send(exchange, 404, error(404, "NOT_FOUND", "wish list " + id));
            } else {
                send(exchange, 200, data(wishListDetails(list)));
            }
        } else if (id != null && method.equals("DELETE")) {
            if (!state.deleteWishList(subject, id)) {
                send(exchange, 404, error(404, "NOT_FOUND", "wish list " + id));
                return;
            }
            List<Object> items = new ArrayList<>();
            for (BackendState.WishList list : state.wishLists(subject)) {
                items.add(wishList(list));
            }
            send(exchange, 200, data(items));
        } else {
            send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", method));
        }
    }

    /** A wish list's lines: add a product, set a line's quantity (the line id is the EAN), remove lines. */
    private void wishListLines(HttpExchange exchange, String method, String subject, String id, String lineId) throws IOException {
        BackendState.WishList list = state.wishList(subject, id);
        if (list == null) {
            send(exchange, 404, error(404, "NOT_FOUND", "wish list " + id));
        } else if (lineId == null && method.equals("POST")) {
            JsonObject attributes = json(exchange).getAsJsonObject("data").getAsJsonObject("attributes");
            String ean = string(attributes, "ean");
            int quantity = attributes.has("quantity") ? attributes.get("quantity").getAsInt() : 1;
            if (ean == null || state.product(ean) == null) {
                send(exchange, 404, error(404, "PRODUCT_NOT_FOUND", "product " + ean));
            } else if (quantity < 1) {
                send(exchange, 400, error(400, "INVALID_QUANTITY", "quantity " + quantity));
            } else {
                state.addToWishList(list, ean, quantity);
                send(exchange, 201, data(wishList(list)));
            }
        } else if (lineId != null && method.equals("PATCH")) {
            JsonObject attributes = json(exchange).getAsJsonObject("data").getAsJsonObject("attributes");
            int quantity = attributes.get("quantity").getAsInt();
            if (quantity < 1) {
                send(exchange, 400, error(400, "INVALID_QUANTITY", "quantity " + quantity));
            } else if (!state.setWishListQuantity(list, lineId, quantity)) {
                send(exchange, 404, error(404, "NOT_FOUND", "line item " + lineId));
            } else {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("wishlistLineItemId", lineId);
                line.put("quantity", quantity);
                line.put("ean", lineId);
                send(exchange, 200, data(resource("wishListLineItem", lineId, line)));
            }
        } else if (lineId == null && method.equals("DELETE")) {
            List<String> lineIds = new ArrayList<>();
            for (JsonElement element : json(exchange).getAsJsonArray("data")) {
                lineIds.add(string(element.getAsJsonObject(), "id"));
            }
            state.removeFromWishList(list, lineIds);
            send(exchange, 200, data(wishListDetails(list)));
        } else {
            send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", method));
        }
    }

    /** The wish list with its lines' products (the line id is the EAN) and the value of all lines. */
    private Map<String, Object> wishListDetails(BackendState.WishList list) {
        Map<String, Object> resource = wishList(list);
        @SuppressWarnings("unchecked")
        Map<String, Object> attributes = (Map<String, Object>) resource.get("attributes");
        List<Object> lines = new ArrayList<>();
        double total = 0;
        for (Map.Entry<String, Integer> entry : list.products.entrySet()) {
            BackendState.Product product = state.product(entry.getKey());
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("wishlistLineItemId", entry.getKey());
            line.put("productDetails", product(product));
            line.put("quantity", entry.getValue());
            lines.add(line);
            total += product.price * entry.getValue();
        }
        attributes.put("wishlistLineItems", lines);
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("totalValue", money(total));
        attributes.put("totals", totals);
        return resource;
    }

    private static Map<String, Object> wishList(BackendState.WishList list) {
        List<Object> lines = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : list.products.entrySet()) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("ean", entry.getKey());
            line.put("quantity", entry.getValue());
            lines.add(line);
        }
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("wishlistId", list.id);
        attributes.put("name", list.name);
        attributes.put("dateTimeCreated", java.time.Instant.ofEpochMilli(list.created).toString());
        attributes.put("numberOfItems", list.products.size());
        attributes.put("lineItems", lines);
        return resource("wishlist", list.id, attributes);
    }

    // ---- My account: address lookup by postcode ----

    private void addressLookup(HttpExchange exchange, String country, boolean detail, Map<String, String> query) throws IOException {
        String address = query.getOrDefault("address", "");
        if (!detail) {
            List<String> found = state.lookupAddresses(country, address);
            if (found == null) {
                send(exchange, 400, error(400, "UNSUPPORTED_COUNTRY", country));
                return;
            }
            List<Object> matches = new ArrayList<>();
            for (String match : found.subList(1, found.size())) {
                matches.add(Map.of("attributes", Map.of("match", match)));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("addressLookupMeta", Map.of("sessionKey", found.get(0)));
            body.put("data", matches);
            send(exchange, 200, body);
        } else {
            BackendState.PostalAddress found = state.addressDetails(query.get("sessionKey"), address);
            if (found == null) {
                send(exchange, 404, error(404, "ADDRESS_NOT_FOUND", address));
                return;
            }
            Map<String, Object> attributes = new LinkedHashMap<>();
            attributes.put("houseNumber", found.houseNumber);
            attributes.put("houseName", found.houseName);
            attributes.put("addressLine1", found.addressLine1);
            attributes.put("addressLine2", found.addressLine2);
            attributes.put("city", found.city);
            attributes.put("country", country);
            attributes.put("county", found.county);
            attributes.put("postCode", found.postCode);
            send(exchange, 200, data(Map.of("attributes", attributes)));
        }
    }

    // ---- My account: saved shipping addresses ----

    // ---- My account: marketing channels and consents ----

    private Map<String, Object> marketingChannels() {
        BackendState.MarketingChannels published = state.marketingChannels();
        List<Object> channels = new ArrayList<>();
        for (Map.Entry<String, String> channel : published.channels.entrySet()) {
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("label", channel.getValue());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", channel.getKey());
            item.put("attributes", label);
            channels.add(item);
        }
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("introductionText", published.introductionText);
        attributes.put("channels", channels);
        attributes.put("summaryText", published.summaryText);
        attributes.put("channelsVersionId", published.channelsVersionId);
        attributes.put("privacyNoticeVersionId", published.privacyNoticeVersionId);
        return resource("pelvaZa", published.channelsVersionId, attributes);
    }

    private void marketingConsent(HttpExchange exchange, String method, String customerId) throws IOException {
        if (method.equals("GET")) {
            Map<String, Boolean> consents = state.marketingConsents(customerId);
            if (consents == null) {
                send(exchange, 404, error(404, "NOT_FOUND", "No consents recorded for " + customerId));
                return;
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Boolean> consent : consents.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("channel", consent.getKey());
                item.put("optIn", consent.getValue());
                list.add(item);
            }
            Map<String, Object> attributes = new LinkedHashMap<>();
            attributes.put("pelvaZa", list);
            send(exchange, 200, data(resource("marketingConsent", customerId, attributes)));
        } else {
            List<String[]> submissions = new ArrayList<>();
            for (JsonElement item : attributes(json(exchange)).getAsJsonArray("pelvaZa")) {
                JsonObject submission = item.getAsJsonObject();
                submissions.add(new String[] {string(submission, "channel"),
                        String.valueOf(submission.get("optIn").getAsBoolean()),
                        string(submission, "privacyPolicyVersionId"), string(submission, "marketingChannelVersionId")});
            }
            String code = state.recordMarketingConsents(customerId, submissions);
            if (code.isEmpty()) {
                send(exchange, 200, new LinkedHashMap<>());
            } else {
                send(exchange, 400, error(400, code, "consents refused"));
            }
        }
    }

    private void shippingAddresses(HttpExchange exchange, String method, String customerId, String addressId) throws IOException {
        if (method.equals("GET") && addressId == null) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, JsonObject> entry : state.shippingAddresses(customerId).entrySet()) {
                list.add(shippingAddress(entry.getKey(), entry.getValue()));
            }
            send(exchange, 200, data(list));
        } else if (method.equals("POST") && addressId == null) {
            // The new address comes as {attributes: {contactDetails: {data: {attributes}}}}, with or without "data".
            JsonObject body = json(exchange);
            JsonObject resource = body.has("data") ? body.getAsJsonObject("data") : body;
            JsonObject contact = resource.getAsJsonObject("attributes").getAsJsonObject("contactDetails")
                    .getAsJsonObject("data").getAsJsonObject("attributes");
            String id = state.addShippingAddress(customerId, contact);
            if (id == null) {
                send(exchange, 400, error(400, "MISSING_POSTCODE", "An address needs a postcode"));
            } else {
                send(exchange, 201, data(shippingAddress(id, contact)));
            }
        } else if (method.equals("PATCH") && addressId != null) {
            JsonObject contact = attributes(json(exchange));
            String code = state.updateShippingAddress(customerId, addressId, contact);
            if (code.isEmpty()) {
                send(exchange, 200, data(shippingAddress(addressId, contact)));
            } else {
                send(exchange, code.equals("ADDRESS_NOT_FOUND") ? 404 : 400, error(code.equals("ADDRESS_NOT_FOUND") ? 404 : 400, code, addressId));
            }
        } else if (method.equals("DELETE") && addressId == null) {
            List<String> ids = new ArrayList<>();
            for (JsonElement item : json(exchange).getAsJsonArray("data")) {
                ids.add(string(item.getAsJsonObject(), "id"));
            }
            if (state.removeShippingAddresses(customerId, ids)) {
                send(exchange, 200, new LinkedHashMap<>());
            } else {
                send(exchange, 404, error(404, "ADDRESS_NOT_FOUND", String.valueOf(ids)));
            }
        } else {
            send(exchange, 405, error(405, "METHOD_NOT_ALLOWED", method));
        }
    }

    private static Map<String, Object> shippingAddress(String id, JsonObject contact) {
        Map<String, Object> contactData = new LinkedHashMap<>();
        contactData.put("attributes", contact);
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("addressId", id);
        attributes.put("contactDetails", data(contactData));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type", "contactInfo");
        item.put("attributes", attributes);
        return item;
    }

    // ---- Marketplace sellers (SellerService: GET v1/sellers/{tenant}/{id}) ----

    private void seller(HttpExchange exchange, String id) throws IOException {
        BackendState.Seller seller = state.seller(id);
        if (seller == null) {
            send(exchange, 404, error(404, "SELLER_NOT_FOUND", "seller " + id));
            return;
        }
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("sellerName", seller.name);
        attributes.put("corporateName", seller.corporateName);
        attributes.put("taxNumber", seller.taxNumber);
        attributes.put("returnPolicy", seller.returnPolicy);
        attributes.put("recyclingPolicy", seller.recyclingPolicy);
        attributes.put("contactInfo", new LinkedHashMap<>(seller.contact));
        List<Map<String, Object>> terms = new ArrayList<>();
        for (Map.Entry<String, String> term : seller.terms.entrySet()) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("code", term.getKey());
            entry.put("value", term.getValue());
            terms.add(entry);
        }
        attributes.put("termsAndConditions", terms);
        List<Map<String, Object>> producers = new ArrayList<>();
        for (Map.Entry<String, String> producer : seller.producers.entrySet()) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("eprCategoryCode", producer.getKey());
            entry.put("producerId", producer.getValue());
            producers.add(entry);
        }
        attributes.put("producerIdentifiers", producers);
        send(exchange, 200, data(resource("sellers", seller.id, attributes)));
    }

    // ---- JSON helpers ----

    private static Map<String, Object> resource(String type, String id, Map<String, Object> attributes) {
        Map<String, Object> resource = new LinkedHashMap<>();
        resource.put("type", type);
        resource.put("id", id);
        resource.put("attributes", attributes);
        return resource;
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        return body;
    }

    private static Map<String, Object> money(double amount) {
        Map<String, Object> money = new LinkedHashMap<>();
        money.put("amount", Math.round(amount * 100) / 100.0);
        money.put("currencyCode", "GBP");
        return money;
    }

    private static Map<String, Object> error(int status, String code, String detail) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("status", String.valueOf(status));
        error.put("code", code);
        error.put("detail", detail);
        List<Object> errors = new ArrayList<>();
        errors.add(error);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errors", errors);
        return body;
    }

    private static Map<String, Object> oauthError(String code) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error", code);
        return error;
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private JsonObject json(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(body(exchange)).getAsJsonObject();
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
