package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend replacement for the Scan & Go point-of-sale service (the ARTS-style "omnistore" API the
 * app's FendeMexService calls): workstations registered per store with an operator logged in,
 * EAN validation by check digit, the item catalogue with its selling rules (age restriction, price
 * prompt, cut to size, quantity prompt, withdrawn from sale), transactions with their line items
 * (add, quantity change, cancel, void), the transaction total (a deferred basket re-scan when the
 * basket holds an item that needs approval at the till), suspend for payment at the till and
 * resume. The till side is driven through {@link #payAtTill} and {@link #cancelAtTill}.
 * Real logic on data held in memory.
 */
public final class ScanAndGoPos {

    /** The transaction is no longer open (the app offers a new one). */
    public static final String TRANSACTION_CLOSED = "ERR_0028";
    public static final String INVALID_BARCODE = "ERR_IV_005";
    public static final String NOT_A_BARCODE = "ERR_IV_001";
    public static final String ITEM_NOT_FOUND = "ERR_SR_0001";
    /** The item search's answer for an EAN the catalogue lacks (what the app reads as not found). */
    public static final String SEARCH_ITEM_NOT_FOUND = "ERR_SR_0002";
    public static final String NOT_AUTHORISED_FOR_SALE = "ERR_SR_0010";
    public static final String PRICE_REQUIRED = "ERR_SR_0011";
    public static final String ENTRY_AT_TILL_REQUIRED = "ERR_SR_0012";
    public static final String NO_SUCH_LINE = "ERR_SR_0100";
    public static final String BAD_QUANTITY = "ERR_SR_0101";
    public static final String EMPTY_BASKET = "ERR_SR_0300";
    /** The till scanned the transaction's barcode and took the payment (the app's "barcode has been scanned"). */
    public static final String PAID_AT_TILL = "ERR_SR_0576";
    public static final String UNKNOWN_WORKSTATION = "ERR_WS_0001";

    /** An item of the store catalogue with its selling rules. */
    public static final class Item {
        public final String ean;
        public final String description;
        public final double price;
        public boolean ageRestricted;
        public boolean priceRequired;
        public boolean weightEntryRequired;
        public boolean quantityEntryRequired;
        public boolean authorisedForSale = true;

        public Item(String ean, String description, double price) {
            this.ean = ean;
            this.description = description;
            this.price = price;
        }
    }

    static final class Line {
        final int sequence;
        final Item item;
        final double unitPrice;
        int quantity = 1;
        boolean cancelled;
        final List<String> interventions = new ArrayList<>();

        Line(int sequence, Item item, double unitPrice) {
            this.sequence = sequence;
            this.item = item;
            this.unitPrice = unitPrice;
        }
    }

    static final class Workstation {
        final String id;
        final int number;
        String operatorId;

        Workstation(String id, int number) {
            this.id = id;
            this.number = number;
        }
    }

    /** Open, Suspended (waiting for payment at the till), Completed, Cancelled or Voided. */
    static final class Transaction {
        final String id;
        final String storeId;
        final Workstation workstation;
        final String operatorId;
        final String serialNumber;
        String status = "Open";
        /** The app asked (at suspend) for the till staff to re-scan the basket. */
        boolean rescanAtTill;
        final List<Line> lines = new ArrayList<>();
        int nextSequence = 1;

        Transaction(String id, String storeId, Workstation workstation, String operatorId, String serialNumber) {
            this.id = id;
            this.storeId = storeId;
            this.workstation = workstation;
            this.operatorId = operatorId;
            this.serialNumber = serialNumber;
        }
    }

    /** An answer: HTTP status and JSON body. */
    public static final class Answer {
        final int status;
        final Object body;

        Answer(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private final BackendState state;
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final Map<String, Workstation> workstations = new LinkedHashMap<>();
    private final Map<String, Transaction> transactions = new LinkedHashMap<>();
    private int workstationCounter;
    private int operatorCounter;
    private int transactionCounter;

    ScanAndGoPos(BackendState state) {
        this.state = state;
        put(new Item("5012345000015", "Cordless drill 18V", 49.00));
        Item knife = put(new Item("5012345000022", "Retractable utility knife", 6.50));
        knife.ageRestricted = true;
        Item timber = put(new Item("5012345000039", "Timber offcut", 0.0));
        timber.priceRequired = true;
        Item rope = put(new Item("5012345000046", "Nylon rope per metre", 1.20));
        rope.weightEntryRequired = true;
        Item heater = put(new Item("5012345000053", "Oil-filled heater", 39.00));
        heater.authorisedForSale = false;
        Item screws = put(new Item("5012345000060", "Wood screws, loose", 0.05));
        screws.quantityEntryRequired = true;
        put(new Item("50123452", "Masking tape 25mm", 2.00));
    }

    public synchronized Item put(Item item) {
        items.put(item.ean, item);
        return item;
    }

    /** The till took the payment of a suspended transaction. */
    public synchronized boolean payAtTill(String transactionId) {
        return tillAction(transactionId, "Completed");
    }

    /** The till cancelled the payment of a suspended transaction: its next resume gives the basket back. */
    public synchronized boolean cancelAtTill(String transactionId) {
        return tillAction(transactionId, "Cancelled");
    }

    /** The status of a transaction, or null when unknown. */
    public synchronized String status(String transactionId) {
        Transaction transaction = transactions.get(transactionId);
        return transaction == null ? null : transaction.status;
    }

    /** Whether the suspended transaction waits for a basket re-scan at the till. */
    public synchronized boolean rescanAtTill(String transactionId) {
        Transaction transaction = transactions.get(transactionId);
        return transaction != null && transaction.rescanAtTill;
    }

    /** The transaction the workstation and operator have open, or null. */
    public synchronized String openTransaction(String storeId) {
        for (Transaction transaction : transactions.values()) {
            if (transaction.storeId.equals(storeId) && transaction.status.equals("Open")) {
                return transaction.id;
            }
        }
        return null;
    }

    private boolean tillAction(String transactionId, String status) {
        Transaction transaction = transactions.get(transactionId);
        if (transaction == null || !transaction.status.equals("Suspended")) {
            return false;
        }
        transaction.status = status;
        return true;
    }

    // ---- Requests ----

    /** Handles one request; path is the part after ".../omnistore/". */
    synchronized Answer handle(String path, Map<String, String> query, JsonObject body) {
        String storeId = query.containsKey("supportStoreId") ? query.get("supportStoreId") : query.get("businessUnitID");
        if (storeId == null || state.store(storeId) == null) {
            return new Answer(404, single("BusinessError", businessErrors("ERR_BU_0001", "Unknown business unit " + storeId)));
        }
        switch (path) {
            case "utility/currency/v1/baseCurrency":
                return ok(single("LocaleResponse", baseCurrency()));
            case "device/lookup/v1/workstationConfigDetails":
                return ok(single("CNFGGetWorkstationDetailResponse", single("WorkstationDetail", registerWorkstation(storeId))));
            case "dailyoperation/v1/workstation/login":
                return ok(single("CTLLogInResponse", login(storeId, rts(body))));
            case "utility/v1/reasonLookup":
                return ok(single("ReasonCodeLookupResponse", single("Reasons", List.of(reason("CustomerRequest", "Customer changed their mind")))));
            case "utility/v2/validateInput":
                return ok(single("ValidatorResponse", validate(string(body.getAsJsonObject("ValidatorRequest"), "Value"))));
            case "item/v1/search":
                return ok(single("ItemLookupResponse", search(string(body.getAsJsonObject("ItemLookupRequest").getAsJsonObject("Parameters"), "Barcode"))));
            case "utility/v2/currentActiveTransaction":
                return ok(single("ActiveTransactionResponse", activeTransaction(storeId, query)));
            case "salereturn/sale/transactionBegin":
                return ok(single("RTSTransactionBeginResponse", begin(storeId, rts(body))));
            case "salereturn/saleLineItem":
                return ok(single("RTSLineItemAddResponse", addLine(rts(body))));
            case "salereturn/saleLineItem/cancellation":
                return ok(single("RTSLineItemCancelResponse", cancelLine(rts(body))));
            case "salereturn/quantityChange":
                return ok(single("RTSLineItemChangeQuantityResponse", changeQuantity(rts(body))));
            case "salereturn/sales/total":
                return ok(single("RTSTransactionTotalResponse", total(rts(body))));
            case "salereturn/transactionVoid":
                return ok(single("RTSTransactionVoidResponse", voidTransaction(rts(body))));
            case "salereturn/transaction/suspend":
                return ok(single("RTSTransactionSuspendResponse", suspend(rts(body))));
            case "salereturn/transaction/resume":
                return ok(single("RTSTransactionResumeResponse", resume(rts(body))));
            default:
                return new Answer(404, single("BusinessError", businessErrors("NOT_FOUND", path)));
        }
    }

    private Map<String, Object> baseCurrency() {
        Map<String, Object> locale = new LinkedHashMap<>();
        locale.put("Locale", "en-GB");
        locale.put("Currency", "GBP");
        locale.put("CurrencySymbol", "£");
        locale.put("LanguageCode", "en");
        locale.put("CountryCode", "GB");
        return locale;
    }

    /** Each device asking for its workstation gets a workstation of its own in the store. */
    private Map<String, Object> registerWorkstation(String storeId) {
        workstationCounter++;
        Workstation workstation = new Workstation("SNG-" + storeId + "-" + workstationCounter, 900 + workstationCounter);
        workstations.put(workstation.id, workstation);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("WorkstationID", workstation.id);
        detail.put("WorkstationNumber", workstation.number);
        detail.put("TypeCode", "ScanAndGo");
        detail.put("TerminalStatusCode", "Active");
        return detail;
    }

    private Map<String, Object> login(String storeId, JsonObject rts) {
        Workstation workstation = workstation(storeId, rts);
        if (workstation == null) {
            return errorRts(UNKNOWN_WORKSTATION, "Workstation not registered in this store");
        }
        operatorCounter++;
        workstation.operatorId = "SNG-OP-" + operatorCounter;
        Map<String, Object> transaction = new LinkedHashMap<>();
        transaction.put("TransactionID", "LOGIN-" + workstation.id);
        transaction.put("OperatorID", operator(workstation.operatorId));
        transaction.put("WorkstationID", workstationId(workstation, null));
        transaction.put("BusinessDayDate", "");
        transaction.put("TypeCode", "Login");
        return single("POSLog", single("Transaction", transaction));
    }

    private Map<String, Object> validate(String value) {
        Map<String, Object> response = new LinkedHashMap<>();
        if (value == null || !value.matches("\\d+")) {
            response.put("BusinessError", businessErrors(NOT_A_BARCODE, "Not a barcode"));
        } else if ((value.length() == 13 || value.length() == 8) && checkDigitValid(value)) {
            response.put("Type", "Barcode");
            response.put("SubType", value.length() == 13 ? "EAN13" : "EAN8");
            response.put("value", value);
            response.put("AdditionalInfo", single("BARCODE_STRING", value));
        } else {
            response.put("BusinessError", businessErrors(INVALID_BARCODE, "Invalid EAN " + value));
        }
        return response;
    }

    /** The GS1 check digit: weights 3 and 1 from the right, the last digit excluded. */
    static boolean checkDigitValid(String ean) {
        int sum = 0;
        for (int i = ean.length() - 2, weight = 3; i >= 0; i--, weight = 4 - weight) {
            sum += (ean.charAt(i) - '0') * weight;
        }
        return (10 - sum % 10) % 10 == ean.charAt(ean.length() - 1) - '0';
    }

    private Map<String, Object> search(String barcode) {
        Item item = items.get(barcode);
        Map<String, Object> response = new LinkedHashMap<>();
        if (item == null) {
            Map<String, Object> header = new LinkedHashMap<>();
            header.put("ErrorMessage", "Item " + barcode + " not found");
            header.put("Code", SEARCH_ITEM_NOT_FOUND);
            response.put("Header", header);
            response.put("Items", new ArrayList<>());
            return response;
        }
        Map<String, Object> rules = new LinkedHashMap<>();
        rules.put("AgeRestrictionFlag", item.ageRestricted);
        rules.put("AuthorizedForSaleFlag", item.authorisedForSale);
        rules.put("PriceRequiredSaleFlag", item.priceRequired);
        rules.put("WeightEntryRequiredFlag", item.weightEntryRequired);
        rules.put("QuantityEntryRequiredFlag", item.quantityEntryRequired);
        rules.put("ItemVoidAllowedFlag", true);
        rules.put("QuantityChangeAllowedFlag", !item.quantityEntryRequired);
        Map<String, Object> found = new LinkedHashMap<>();
        found.put("ItemID", item.ean);
        found.put("POSItemId", item.ean);
        found.put("Name", item.description);
        found.put("Description", item.description);
        found.put("LongDescription", item.description);
        found.put("SellingPrice", price(item.price, null));
        found.put("ItemSellingRules", rules);
        found.put("Units", 1);
        List<Object> list = new ArrayList<>();
        list.add(found);
        response.put("Items", list);
        return response;
    }

    private Map<String, Object> activeTransaction(String storeId, Map<String, String> query) {
        for (Transaction transaction : transactions.values()) {
            if (transaction.storeId.equals(storeId) && transaction.status.equals("Open")
                    && transaction.workstation.id.equals(query.get("workstationID"))
                    && transaction.operatorId.equals(query.get("operatorID"))) {
                return single("POSLog", single("Transaction", basket(transaction)));
            }
        }
        return new LinkedHashMap<>();
    }

    private Map<String, Object> begin(String storeId, JsonObject rts) {
        Workstation workstation = workstation(storeId, rts);
        String operatorId = operatorOf(rts);
        if (workstation == null || workstation.operatorId == null || !workstation.operatorId.equals(operatorId)) {
            return single("BusinessError", businessErrors(UNKNOWN_WORKSTATION, "No operator logged in at this workstation"));
        }
        transactionCounter++;
        Transaction transaction = new Transaction(String.format(Locale.ROOT, "%s%04d%06d", storeId, workstation.number, transactionCounter),
                storeId, workstation, operatorId, string(object(transaction(rts), "WorkstationID"), "SerialNumber"));
        transactions.put(transaction.id, transaction);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("TransactionID", transaction.id);
        result.put("WorkstationID", workstationId(workstation, transaction.serialNumber));
        result.put("OperatorID", operator(operatorId));
        result.put("BusinessDayDate", "");
        return single("POSLog", single("Transaction", result));
    }

    private Map<String, Object> addLine(JsonObject rts) {
        Transaction transaction = openTransaction(rts);
        if (transaction == null) {
            return headerError(TRANSACTION_CLOSED, "The transaction is not open");
        }
        JsonObject line = firstLine(rts);
        JsonObject sale = object(line, "Sale");
        String ean = string(object(sale, "POSIdentity"), "POSItemID");
        if (ean == null) {
            ean = string(object(sale, "ItemID"), "value");
        }
        Item item = items.get(ean);
        if (item == null) {
            return errorRts(ITEM_NOT_FOUND, "Item " + ean + " not found");
        }
        if (!item.authorisedForSale) {
            return errorRts(NOT_AUTHORISED_FOR_SALE, "Item " + ean + " is withdrawn from sale");
        }
        if (item.weightEntryRequired || item.quantityEntryRequired) {
            return errorRts(ENTRY_AT_TILL_REQUIRED, "Item " + ean + " is measured or counted at the till");
        }
        double unitPrice = item.price;
        if (item.priceRequired) {
            JsonArray modifiers = sale == null ? null : sale.getAsJsonArray("RetailPriceModifier");
            if (modifiers == null || modifiers.size() == 0) {
                return errorRts(PRICE_REQUIRED, "Item " + ean + " needs its price");
            }
            unitPrice = object(modifiers.get(0).getAsJsonObject(), "Amount").get("value").getAsDouble();
        }
        Line added = new Line(transaction.nextSequence++, item, unitPrice);
        JsonArray interventions = line.getAsJsonArray("OperatorInterventions");
        if (interventions != null) {
            for (JsonElement intervention : interventions) {
                added.interventions.add(string(intervention.getAsJsonObject(), "Reason"));
            }
        }
        if (item.ageRestricted && !added.interventions.contains("AgeRestriction")) {
            // An age-restricted item is sold only with the age check left for the till.
            added.interventions.add("AgeRestriction");
        }
        transaction.lines.add(added);
        return basketRts(transaction);
    }

    private Map<String, Object> cancelLine(JsonObject rts) {
        Transaction transaction = openTransaction(rts);
        if (transaction == null) {
            return headerError(TRANSACTION_CLOSED, "The transaction is not open");
        }
        Line line = line(transaction, firstLine(rts));
        if (line == null) {
            return headerError(NO_SUCH_LINE, "No such line");
        }
        line.cancelled = true;
        return basketRts(transaction);
    }

    private Map<String, Object> changeQuantity(JsonObject rts) {
        Transaction transaction = openTransaction(rts);
        if (transaction == null) {
            return headerError(TRANSACTION_CLOSED, "The transaction is not open");
        }
        JsonObject request = firstLine(rts);
        Line line = line(transaction, request);
        if (line == null) {
            return headerError(NO_SUCH_LINE, "No such line");
        }
        JsonObject quantity = object(object(request, "Sale"), "Quantity");
        int count = quantity == null ? 0 : quantity.get("value").getAsInt();
        if (count < 1) {
            return headerError(BAD_QUANTITY, "Quantity must be at least 1");
        }
        line.quantity = count;
        return basketRts(transaction);
    }

    private Map<String, Object> total(JsonObject rts) {
        Transaction transaction = openTransaction(rts);
        if (transaction == null) {
            return headerError(TRANSACTION_CLOSED, "The transaction is not open");
        }
        Map<String, Object> basket = basket(transaction);
        boolean needsApproval = false;
        for (Line line : transaction.lines) {
            needsApproval |= !line.cancelled && !line.interventions.isEmpty();
        }
        if (needsApproval) {
            // The staff at the till re-scan a basket holding items that wait for their approval.
            Map<String, Object> rescan = new LinkedHashMap<>();
            rescan.put("Reason", "BasketReScan");
            rescan.put("LineApprovalCode", "Deferred");
            @SuppressWarnings("unchecked")
            Map<String, Object> order = (Map<String, Object>) basket.get("CustomerOrderTransaction");
            order.put("OperatorInterventions", List.of(rescan));
        }
        return single("POSLog", single("Transaction", basket));
    }

    private Map<String, Object> voidTransaction(JsonObject rts) {
        Transaction transaction = openTransaction(rts);
        if (transaction == null) {
            Map<String, Object> answer = headerError(TRANSACTION_CLOSED, "The transaction is not open");
            answer.put("BusinessError", businessErrors(TRANSACTION_CLOSED, "The transaction is not open"));
            return answer;
        }
        transaction.status = "Voided";
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("TransactionID", transaction.id);
        result.put("WorkstationID", workstationId(transaction.workstation, transaction.serialNumber));
        result.put("BusinessDayDate", "");
        return single("POSLog", single("Transaction", result));
    }

    private Map<String, Object> suspend(JsonObject rts) {
        Transaction transaction = openTransaction(rts);
        if (transaction == null) {
            return headerError(TRANSACTION_CLOSED, "The transaction is not open");
        }
        if (units(transaction) == 0) {
            return headerError(EMPTY_BASKET, "Nothing to pay for");
        }
        transaction.status = "Suspended";
        JsonArray interventions = object(transaction(rts), "CustomerOrderTransaction") == null ? null
                : object(transaction(rts), "CustomerOrderTransaction").getAsJsonArray("OperatorInterventions");
        transaction.rescanAtTill = false;
        if (interventions != null) {
            for (JsonElement intervention : interventions) {
                transaction.rescanAtTill |= "BasketReScan".equals(string(intervention.getAsJsonObject(), "Reason"));
            }
        }
        return single("POSLog", single("Transaction", basket(transaction)));
    }

    private Map<String, Object> resume(JsonObject rts) {
        Transaction transaction = transactions.get(string(transaction(rts), "TransactionID"));
        if (transaction == null) {
            return headerError(TRANSACTION_CLOSED, "Unknown transaction");
        }
        switch (transaction.status) {
            case "Completed":
                return headerError(PAID_AT_TILL, "The transaction was paid at the till");
            case "Cancelled":
            case "Suspended":
                transaction.status = "Open";
                return basketRts(transaction);
            default:
                return headerError(TRANSACTION_CLOSED, "The transaction is not suspended");
        }
    }

    // ---- Shapes ----

    private Map<String, Object> basketRts(Transaction transaction) {
        return single("POSLog", single("Transaction", basket(transaction)));
    }

    private Map<String, Object> basket(Transaction transaction) {
        List<Object> lines = new ArrayList<>();
        double total = 0;
        for (Line line : transaction.lines) {
            Map<String, Object> sale = new LinkedHashMap<>();
            sale.put("AgeRestrictionByPassByCashier", line.interventions.contains("AgeRestriction"));
            sale.put("ItemID", single("value", line.item.ean));
            sale.put("POSIdentity", single("POSItemID", line.item.ean));
            Map<String, Object> description = new LinkedHashMap<>();
            description.put("value", line.item.description);
            description.put("TypeCode", "Long");
            sale.put("LongDescription", description);
            sale.put("RegularSalesUnitPrice", price(line.item.priceRequired ? line.unitPrice : line.item.price, null));
            sale.put("ActualSalesUnitPrice", price(line.unitPrice, null));
            sale.put("ExtendedAmount", price(line.unitPrice * line.quantity, null));
            sale.put("Quantity", single("value", line.quantity));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("SequenceNumber", line.sequence);
            item.put("CancelFlag", line.cancelled);
            item.put("Sale", sale);
            List<Object> interventions = new ArrayList<>();
            for (String reason : line.interventions) {
                Map<String, Object> intervention = new LinkedHashMap<>();
                intervention.put("Reason", reason);
                intervention.put("LineApprovalCode", "Deferred");
                interventions.add(intervention);
            }
            item.put("OperatorInterventions", interventions);
            lines.add(item);
            if (!line.cancelled) {
                total += line.unitPrice * line.quantity;
            }
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("LineItem", lines);
        order.put("ItemCount", units(transaction));
        order.put("TotalItemCount", units(transaction));
        order.put("Totals", List.of(price(total, "TransactionNetAmount")));
        order.put("TransactionStatus", transaction.status);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("BusinessUnit", single("UnitID", unit(transaction.storeId)));
        result.put("WorkstationID", workstationId(transaction.workstation, transaction.serialNumber));
        result.put("OperatorID", operator(transaction.operatorId));
        result.put("BusinessDayDate", "");
        result.put("TransactionID", transaction.id);
        result.put("CustomerOrderTransaction", order);
        return result;
    }

    private static int units(Transaction transaction) {
        int units = 0;
        for (Line line : transaction.lines) {
            if (!line.cancelled) {
                units += line.quantity;
            }
        }
        return units;
    }

    private static Map<String, Object> price(double value, String totalType) {
        Map<String, Object> price = new LinkedHashMap<>();
        double rounded = Math.round(value * 100) / 100.0;
        price.put("value", rounded);
        price.put("Currency", "GBP");
        price.put("L10nAmount", String.format(Locale.UK, "£%.2f", rounded));
        if (totalType != null) {
            price.put("TotalType", totalType);
        }
        return price;
    }

    private static Map<String, Object> unit(String storeId) {
        Map<String, Object> unit = new LinkedHashMap<>();
        unit.put("value", storeId);
        unit.put("TypeCode", "RetailStore");
        return unit;
    }

    private static Map<String, Object> operator(String operatorId) {
        Map<String, Object> operator = new LinkedHashMap<>();
        operator.put("value", operatorId);
        operator.put("OperatorName", "FendeMex App");
        return operator;
    }

    private static Map<String, Object> workstationId(Workstation workstation, String serialNumber) {
        Map<String, Object> id = new LinkedHashMap<>();
        id.put("value", workstation.id);
        if (serialNumber != null) {
            id.put("SerialNumber", serialNumber);
        }
        id.put("WorkstationNumber", String.valueOf(workstation.number));
        return id;
    }

    private static Map<String, Object> reason(String value, String description) {
        Map<String, Object> reason = new LinkedHashMap<>();
        reason.put("value", value);
        reason.put("Description", description);
        return reason;
    }

    private static List<Object> businessErrors(String code, String description) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("Code", code);
        error.put("Description", single("value", description));
        List<Object> errors = new ArrayList<>();
        errors.add(error);
        return errors;
    }

    /** An answer without a POS log whose error stands in the header and the body. */
    private static Map<String, Object> errorRts(String code, String description) {
        Map<String, Object> answer = headerError(code, description);
        answer.put("BusinessError", businessErrors(code, description));
        return answer;
    }

    private static Map<String, Object> headerError(String code, String description) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ARTSHeader", single("Response", single("BusinessError", businessErrors(code, description))));
        return answer;
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static Answer ok(Object body) {
        return new Answer(200, body);
    }

    // ---- Reading requests ----

    /** The request's one top-level value (the RTS request under its own name). */
    private static JsonObject rts(JsonObject body) {
        return body.entrySet().iterator().next().getValue().getAsJsonObject();
    }

    private static JsonObject transaction(JsonObject rts) {
        return object(object(rts, "POSLog"), "Transaction");
    }

    private Workstation workstation(String storeId, JsonObject rts) {
        String id = string(object(object(rts, "ARTSHeader"), "WorkstationID"), "value");
        if (id == null) {
            id = string(object(transaction(rts), "WorkstationID"), "value");
        }
        Workstation workstation = id == null ? null : workstations.get(id);
        return workstation != null && workstation.id.startsWith("SNG-" + storeId + "-") ? workstation : null;
    }

    private static String operatorOf(JsonObject rts) {
        return string(object(transaction(rts), "OperatorID"), "value");
    }

    private Transaction openTransaction(JsonObject rts) {
        Transaction transaction = transactions.get(string(transaction(rts), "TransactionID"));
        return transaction != null && transaction.status.equals("Open") ? transaction : null;
    }

    private static JsonObject firstLine(JsonObject rts) {
        JsonArray lines = object(transaction(rts), "CustomerOrderTransaction").getAsJsonArray("LineItem");
        return lines.get(0).getAsJsonObject();
    }

    private static Line line(Transaction transaction, JsonObject request) {
        JsonElement sequence = request.get("SequenceNumber");
        for (Line line : transaction.lines) {
            if (!line.cancelled && sequence != null && line.sequence == sequence.getAsInt()) {
                return line;
            }
        }
        return null;
    }

    private static JsonObject object(JsonObject parent, String key) {
        if (parent == null) {
            return null;
        }
        JsonElement element = parent.get(key);
        return element == null || !element.isJsonObject() ? null : element.getAsJsonObject();
    }

    private static String string(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
