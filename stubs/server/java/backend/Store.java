/*
 * Stand-in for the app's REST backend and for Google's web services, which can't be had here.
 * This part is the backend's store: the catalogue read from the one seed file (seed.json on the
 * classpath) and the data that requests change (users, OTPs, addresses, carts, orders, wallets,
 * ratings, notifications, referral codes), with the rules that compute prices, stock and totals.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class Store {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** Order categories, as the app's coupon screen numbers them. */
    static final int NORMAL = 1, SCHEDULE = 2, PARTY = 3;
    /** Payment states of an order: paymentstatus 3 paid and 6 failed, as updatepaymentApi sends them. */
    static final int PENDING = 1, PAID = 3, FAILED = 6;
    /** Order item states; the app lets the customer rate an item in state 8. */
    static final String ITEM_PENDING = "1", ITEM_PLACED = "2", ITEM_FAILED = "6", ITEM_DELIVERED = "8";

    final JsonObject seed;
    final Geo geo;
    final Random random = new SecureRandom();
    /** The server's own address, prefixed to the seed's image paths. */
    String baseUrl = "";

    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<Integer, JsonObject> vendors = new LinkedHashMap<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> menutypes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> taxes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> accessories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> partyProducts = new LinkedHashMap<>();

    /** Stock left today per product and menu type ("pid:menutype"). */
    final Map<String, Integer> stock = new HashMap<>();
    final Map<Integer, Integer> accessoryStock = new HashMap<>();
    /** Quantities booked by schedule orders per "pid:menutype:yyyy-MM-dd". */
    final Map<String, Integer> booked = new HashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Address> addresses = new LinkedHashMap<>();
    final Map<String, String> pendingOtps = new HashMap<>();
    final Map<String, String> lastOtps = new HashMap<>();
    final Map<String, Cart> carts = new HashMap<>();
    final Map<String, PartyLine> partyLines = new LinkedHashMap<>();
    final Map<String, ScheduleLine> scheduleLines = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, Txn> txns = new LinkedHashMap<>();
    final List<Notification> notifications = new ArrayList<>();
    final List<JsonObject> enquiries = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Set<String> creditedDevices = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();

    String latestVersion = "6.0.8";
    boolean forceUpdate;

    private int nextUser = 1001, nextAddress = 5001, nextCart = 3001, nextLine = 40001, nextOrder = 7001,
            nextItem = 90001, nextTxn = 1, nextNotification = 1;

    static class User {
        String id, fullname = "", phone = "", email = "", password = "", googleid = "", facebookid = "", img = "",
                deliverypin = "", passcode = "", referralcode = "", devicetoken = "", deviceid = "", created;
        double wallet, credits;
        boolean signedIn;
    }

    static class Address {
        String id, userId, type, flatno, landmark, address, instructions, zoneId, created;
        double lat, lng;
        boolean isDefault;
    }

    static class CartLine {
        int pid, menutype, extras, qty;
    }

    static class Cart {
        String id, userId, zoneId = "";
        final List<CartLine> lines = new ArrayList<>();
    }

    /** One menu category of a party order, saved before payment. */
    static class PartyLine {
        String id, userId, date, time;
        int occasion, period, category, packs;
        List<Integer> products = new ArrayList<>();
        List<Integer> services = new ArrayList<>();
        boolean used;
    }

    /** One dish on one day of a schedule order, saved before payment. */
    static class ScheduleLine {
        String id, userId, date, zoneId;
        int pid, menutype, qty;
        boolean used;
    }

    static class OrderItem {
        String id, name, menuname, vendor, image, deliveryDate;
        int pid, menutype, qty, rating, vendorId;
        double price;
    }

    static class Order {
        int id, category, status = PENDING, paymentmode;
        String invoice, userId, txnid, created, addressId = "", addressText = "", zoneId = "", notes = "", code = "",
                partyName = "", payment = "";
        double subtotal, acctotal, deliveryfee, tax, credits, coupon, cashback, total, walletPart;
        final List<OrderItem> items = new ArrayList<>();
        final List<int[]> accessories = new ArrayList<>();
        final List<String> lineIds = new ArrayList<>();
    }

    static class Txn {
        String id, userId, reference, status = "pending", created;
        double amount;
    }

    static class Notification {
        String id, userId, title, message, image, datetime;
        boolean read;
    }

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null)
                throw new IllegalStateException("seed.json is not on the classpath");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        geo = new Geo(seed);
        index("products", products);
        index("vendors", vendors);
        index("categories", categories);
        index("menutypes", menutypes);
        index("taxes", taxes);
        index("accessories", accessories);
        for (JsonElement e : seed.getAsJsonObject("party").getAsJsonArray("products"))
            partyProducts.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonObject p : products.values())
            for (Map.Entry<String, JsonElement> mt : p.getAsJsonObject("menutypes").entrySet())
                stock.put(p.get("id").getAsInt() + ":" + mt.getKey(), mt.getValue().getAsInt());
        for (JsonObject a : accessories.values())
            accessoryStock.put(a.get("id").getAsInt(), a.get("stock").getAsInt());
        for (JsonElement e : seed.getAsJsonArray("users"))
            loadUser(e.getAsJsonObject());
    }

    private void index(String key, Map<Integer, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key))
            into.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    /** Seed users come in through the same rules as sign-up, their past orders as paid orders. */
    private void loadUser(JsonObject u) {
        nextUser = u.get("id").getAsInt();
        User user = newUser(u.get("fullname").getAsString(), u.get("phone").getAsString(), u.get("email").getAsString(),
                u.get("password").getAsString());
        // A seed customer joined a month ago, before the orders in the seed.
        user.created = LocalDate.now().minusDays(30).atTime(9, 0).format(DATE_TIME);
        user.signedIn = true;
        notifications.get(notifications.size() - 1).datetime = user.created;
        user.deliverypin = u.get("deliverypin").getAsString();
        user.passcode = u.get("passcode").getAsString();
        Map<Integer, String> addressIds = new HashMap<>();
        for (JsonElement e : u.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            nextAddress = Math.max(nextAddress, a.get("id").getAsInt());
            Address address = saveAddress(user, null, a.get("addresstype").getAsString(), a.get("flatno").getAsString(),
                    a.get("landmark").getAsString(), a.get("lat").getAsDouble(), a.get("lng").getAsDouble(),
                    a.get("address").getAsString(), a.get("delivery_instructions").getAsString(), a.get("default").getAsBoolean());
            addressIds.put(a.get("id").getAsInt(), address.id);
        }
        for (JsonElement e : u.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            LocalDateTime when = LocalDate.now().minusDays(o.get("days_ago").getAsInt()).atTime(12, 30);
            Order order = newOrder(user, NORMAL, when);
            Address address = addresses.get(addressIds.get(o.get("address").getAsInt()));
            order.addressId = address.id;
            order.addressText = address.address;
            order.zoneId = address.zoneId;
            List<CartLine> lines = new ArrayList<>();
            for (JsonElement i : o.getAsJsonArray("items")) {
                CartLine line = new CartLine();
                line.pid = i.getAsJsonObject().get("product").getAsInt();
                line.menutype = i.getAsJsonObject().get("menutype").getAsInt();
                line.qty = i.getAsJsonObject().get("qty").getAsInt();
                lines.add(line);
            }
            for (JsonElement a : o.getAsJsonArray("accessories"))
                order.accessories.add(new int[]{a.getAsJsonObject().get("id").getAsInt(), a.getAsJsonObject().get("qty").getAsInt()});
            priceCheckout(order, lines, null);
            order.status = PAID;
            order.payment = "wallet";
            order.paymentmode = 1;
            notify(user, "Order " + order.invoice + " placed", "Your order of " + money(order.total) + " is confirmed.", null,
                    when.plusMinutes(1));
        }
        // The balances are today's, after the seed's orders.
        user.wallet = u.get("wallet").getAsDouble();
        user.credits = u.get("credits").getAsDouble();
    }

    // ---------------------------------------------------------------- helpers

    String url(String path) {
        return path == null || path.isEmpty() ? "" : path.startsWith("http") ? path : baseUrl + path;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return "Rs " + String.format(Locale.ROOT, "%.2f", v);
    }

    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(round2(v));
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    static String today() {
        return LocalDate.now().format(DATE);
    }

    String drawOtp(String phone) {
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        pendingOtps.put(phone, otp);
        lastOtps.put(phone, otp);
        System.out.println("OTP for " + phone + ": " + otp);
        return otp;
    }

    /** Checks the OTP last drawn for the number and spends it when it matches. */
    boolean spendOtp(String phone, String otp) {
        String expected = pendingOtps.get(phone);
        if (expected == null || !expected.equals(otp == null ? "" : otp.trim()))
            return false;
        pendingOtps.remove(phone);
        return true;
    }

    // ---------------------------------------------------------------- users

    User newUser(String fullname, String phone, String email, String password) {
        User user = new User();
        user.id = String.valueOf(nextUser++);
        user.fullname = fullname == null ? "" : fullname.trim();
        user.phone = phone == null ? "" : phone.trim();
        user.email = email == null ? "" : email.trim();
        user.password = password == null ? "" : password;
        user.created = now();
        String letters = user.fullname.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        user.referralcode = (letters + "XXXX").substring(0, 4) + user.id;
        users.put(user.id, user);
        notify(user, "Welcome, " + (user.fullname.isEmpty() ? "friend" : user.fullname.split(" ")[0]),
                "Your account is ready. Share your code " + user.referralcode + " with friends to earn wallet credits.", null,
                LocalDateTime.now());
        return user;
    }

    User user(String id) {
        return id == null ? null : users.get(id.trim());
    }

    User userByPhone(String phone) {
        if (phone == null || phone.trim().isEmpty())
            return null;
        for (User u : users.values())
            if (u.phone.equals(phone.trim()))
                return u;
        return null;
    }

    User userByEmail(String email) {
        if (email == null || email.trim().isEmpty())
            return null;
        for (User u : users.values())
            if (u.email.equalsIgnoreCase(email.trim()))
                return u;
        return null;
    }

    void notify(User user, String title, String message, String image, LocalDateTime when) {
        Notification n = new Notification();
        n.id = String.valueOf(nextNotification++);
        n.userId = user.id;
        n.title = title;
        n.message = message;
        n.image = image == null ? "" : image;
        n.datetime = when.format(DATE_TIME);
        notifications.add(n);
    }

    // ---------------------------------------------------------------- addresses

    List<Address> addressesOf(User user) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses.values())
            if (a.userId.equals(user.id))
                list.add(a);
        return list;
    }

    /** Adds an address (id null) or rewrites one; the zone follows from the point. */
    Address saveAddress(User user, Address address, String type, String flatno, String landmark, double lat, double lng,
                        String text, String instructions, boolean isDefault) {
        if (address == null) {
            address = new Address();
            address.id = String.valueOf(nextAddress++);
            address.userId = user.id;
            address.created = now();
            addresses.put(address.id, address);
        }
        address.type = type;
        address.flatno = flatno;
        address.landmark = landmark;
        address.lat = lat;
        address.lng = lng;
        address.address = text;
        address.instructions = instructions;
        JsonObject zone = geo.zoneAt(lat, lng);
        address.zoneId = zone == null ? "0" : zone.get("id").getAsString();
        if (isDefault)
            for (Address other : addressesOf(user))
                other.isDefault = false;
        address.isDefault = isDefault;
        return address;
    }

    // ---------------------------------------------------------------- catalogue

    JsonObject product(String id) {
        try {
            return products.get(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    boolean isExtra(JsonObject product) {
        return product.has("extra") && product.get("extra").getAsBoolean();
    }

    JsonObject vendorOf(JsonObject product) {
        return vendors.get(product.get("vendor").getAsInt());
    }

    boolean servesZone(JsonObject product, String zoneId) {
        for (JsonElement z : vendorOf(product).getAsJsonArray("zones"))
            if (z.getAsString().equals(zoneId))
                return true;
        return false;
    }

    List<Integer> menutypesOf(JsonObject product) {
        List<Integer> list = new ArrayList<>();
        for (String key : product.getAsJsonObject("menutypes").keySet())
            list.add(Integer.parseInt(key));
        return list;
    }

    int stockOf(int pid, int menutype) {
        Integer left = stock.get(pid + ":" + menutype);
        return left == null ? 0 : left;
    }

    /** What a kitchen cooks of a dish for one menu type in a day: the seed's stock. */
    int capacity(int pid, int menutype) {
        JsonElement c = products.get(pid).getAsJsonObject("menutypes").get(String.valueOf(menutype));
        return c == null ? 0 : c.getAsInt();
    }

    String lineId(String prefix) {
        return prefix + (nextLine++);
    }

    /** The id of one product offered in one menu type, as the app's "biid" / "businees_time". */
    static int biid(int pid, int menutype) {
        return pid * 10 + menutype;
    }

    /** The reverse of biid: {pid, menutype}, or null when the id names no offer. */
    int[] offer(String biid) {
        try {
            int id = Integer.parseInt(biid.trim());
            int pid = id / 10, menutype = id % 10;
            JsonObject p = products.get(pid);
            return p != null && p.getAsJsonObject("menutypes").has(String.valueOf(menutype)) ? new int[]{pid, menutype} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    String menuName(int menutype) {
        JsonObject mt = menutypes.get(menutype);
        return mt == null ? "" : mt.get("name").getAsString();
    }

    JsonObject tax(int id) {
        return taxes.get(id);
    }

    /** Seed rating and count, with the customers' ratings of delivered items added in. */
    double productRating(int pid) {
        JsonObject p = products.get(pid);
        double sum = p.get("rating").getAsDouble() * 10;
        int count = 10;
        for (Order o : orders.values())
            for (OrderItem i : o.items)
                if (i.pid == pid && i.rating > 0 && o.category != PARTY) {
                    sum += i.rating;
                    count++;
                }
        return Math.round(sum / count * 10) / 10.0;
    }

    double vendorRating(int vendorId) {
        JsonObject v = vendors.get(vendorId);
        double sum = v.get("rating").getAsDouble() * v.get("ratingcount").getAsInt();
        int count = v.get("ratingcount").getAsInt();
        for (Order o : orders.values())
            for (OrderItem i : o.items)
                if (i.vendorId == vendorId && i.rating > 0) {
                    sum += i.rating;
                    count++;
                }
        return Math.round(sum / count * 10) / 10.0;
    }

    int vendorRatingCount(int vendorId) {
        int count = vendors.get(vendorId).get("ratingcount").getAsInt();
        for (Order o : orders.values())
            for (OrderItem i : o.items)
                if (i.vendorId == vendorId && i.rating > 0)
                    count++;
        return count;
    }

    // ---------------------------------------------------------------- carts

    Cart cart(User user) {
        Cart cart = carts.get(user.id);
        if (cart == null) {
            cart = new Cart();
            cart.id = String.valueOf(nextCart++);
            cart.userId = user.id;
            carts.put(user.id, cart);
        }
        return cart;
    }

    CartLine line(Cart cart, int pid, int menutype, int extras) {
        for (CartLine l : cart.lines)
            if (l.pid == pid && l.menutype == menutype && l.extras == extras)
                return l;
        return null;
    }

    int cartCount(User user) {
        Cart cart = carts.get(user.id);
        int count = 0;
        if (cart != null)
            for (CartLine l : cart.lines)
                count += l.qty;
        return count;
    }

    Cart cartById(String id) {
        for (Cart c : carts.values())
            if (c.id.equals(id))
                return c;
        return null;
    }

    // ---------------------------------------------------------------- coupons

    JsonObject offerByCode(String code) {
        if (code == null || code.trim().isEmpty())
            return null;
        for (JsonElement e : seed.getAsJsonArray("offers"))
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim()))
                return e.getAsJsonObject();
        return null;
    }

    boolean offerInZone(JsonObject offer, String zoneId) {
        JsonArray zones = offer.getAsJsonArray("zones");
        if (zones.size() == 0)
            return true;
        for (JsonElement z : zones)
            if (z.getAsString().equals(zoneId))
                return true;
        return false;
    }

    boolean offerCovers(JsonObject offer, JsonObject product) {
        JsonArray cats = offer.getAsJsonArray("categories");
        if (cats.size() == 0)
            return true;
        for (JsonElement c : cats)
            if (c.getAsInt() == product.get("category").getAsInt())
                return true;
        return false;
    }

    int timesUsed(User user, String code) {
        int n = 0;
        for (Order o : orders.values())
            if (o.userId.equals(user.id) && o.status == PAID && o.code.equalsIgnoreCase(code))
                n++;
        return n;
    }

    /**
     * Checks a coupon for an order of the given category over the given eligible amount. Returns
     * the refusal message, or null when it applies.
     */
    String refuseCoupon(JsonObject offer, User user, int category, double eligible) {
        if (offer == null)
            return "This coupon code is not valid.";
        String today = today();
        if (today.compareTo(offer.get("startdate").getAsString()) < 0 || today.compareTo(offer.get("enddate").getAsString()) > 0)
            return "This coupon has expired.";
        if (offer.get("ordercategory").getAsInt() != category)
            return "This coupon is not valid for this order.";
        if (user != null && timesUsed(user, offer.get("code").getAsString()) >= offer.get("usagelimit").getAsInt())
            return "You have already used this coupon.";
        if (eligible <= 0)
            return "No item in your order is eligible for this coupon.";
        if (eligible < offer.get("minimumlimit").getAsDouble())
            return "Add items worth " + money(offer.get("minimumlimit").getAsDouble() - eligible) + " more to use this coupon.";
        return null;
    }

    /** The discount (or, for "offerprice" coupons, the cashback) that a coupon gives on an amount. */
    static double couponValue(JsonObject offer, double eligible) {
        double value = offer.get("offertype").getAsInt() == 1
                ? eligible * offer.get("percentage").getAsDouble() / 100
                : offer.get("amount").getAsDouble();
        double cap = offer.get("maximumlimit").getAsDouble();
        if (cap > 0)
            value = Math.min(value, cap);
        return round2(Math.min(value, eligible));
    }

    static boolean isCashback(JsonObject offer) {
        return offer.get("cashbacktype").getAsString().equalsIgnoreCase("offerprice");
    }

    // ---------------------------------------------------------------- orders

    Order newOrder(User user, int category, LocalDateTime when) {
        Order order = new Order();
        order.id = nextOrder++;
        order.category = category;
        order.userId = user.id;
        order.created = when.format(DATE_TIME);
        order.invoice = "SM" + when.format(DateTimeFormatter.ofPattern("yyMMdd")) + "-" + order.id;
        order.txnid = "TXN" + order.id + String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        orders.put(order.id, order);
        return order;
    }

    private OrderItem item(Order order, int pid, int menutype, int qty, String date) {
        JsonObject p = products.get(pid);
        OrderItem item = new OrderItem();
        item.id = String.valueOf(nextItem++);
        item.pid = pid;
        item.menutype = menutype;
        item.qty = qty;
        item.price = p.get("price").getAsDouble();
        item.name = p.get("name").getAsString();
        item.menuname = menuName(menutype);
        item.vendorId = p.get("vendor").getAsInt();
        item.vendor = vendorOf(p).get("name").getAsString();
        item.image = p.has("image") ? p.get("image").getAsString() : "img/products/" + pid + ".png";
        item.deliveryDate = date;
        order.items.add(item);
        return item;
    }

    private double accessoriesInto(Order order, Map<Double, Double> taxByRate) {
        double total = 0;
        for (int[] a : order.accessories) {
            JsonObject acc = accessories.get(a[0]);
            double amount = acc.get("price").getAsDouble() * a[1];
            total += amount;
            double rate = tax(acc.get("tax").getAsInt()).get("percentage").getAsDouble();
            taxByRate.merge(rate, amount * rate / 100, Double::sum);
        }
        return total;
    }

    private double credits(User user, double beforeCredits) {
        return round2(Math.max(0, Math.min(user.credits, beforeCredits)));
    }

    /**
     * Prices a normal order from cart lines, as the cart screen does: item and accessory totals,
     * tax per product, delivery per distinct menu type with its tax, less the coupon and credits.
     * Returns the refusal message of the coupon, or null.
     */
    String priceCheckout(Order order, List<CartLine> lines, String code) {
        User user = users.get(order.userId);
        Map<Double, Double> taxByRate = new HashMap<>();
        Set<Integer> menus = new LinkedHashSet<>();
        double items = 0, eligible = 0;
        JsonObject offer = offerByCode(code);
        for (CartLine l : lines) {
            if (l.qty <= 0)
                continue;
            JsonObject p = products.get(l.pid);
            OrderItem item = item(order, l.pid, l.menutype, l.qty, order.created.substring(0, 10));
            double amount = item.price * l.qty;
            items += amount;
            if (offer != null && offerCovers(offer, p))
                eligible += amount;
            double rate = tax(p.get("tax").getAsInt()).get("percentage").getAsDouble();
            taxByRate.merge(rate, amount * rate / 100, Double::sum);
            menus.add(l.menutype);
        }
        JsonObject fee = seed.getAsJsonObject("delivery").getAsJsonObject("checkout");
        order.acctotal = round2(accessoriesInto(order, taxByRate));
        order.deliveryfee = menus.size() * fee.get("amount").getAsDouble();
        return finishPricing(order, user, items, eligible, offer, code, taxByRate, fee, NORMAL);
    }

    /** Prices a party order from its saved category lines. */
    String priceParty(Order order, List<PartyLine> lines, String code) {
        User user = users.get(order.userId);
        JsonObject party = seed.getAsJsonObject("party");
        Map<Double, Double> taxByRate = new HashMap<>();
        double items = 0;
        int packs = 0;
        for (PartyLine l : lines) {
            double perPack = 0;
            StringBuilder names = new StringBuilder();
            for (int pid : l.products) {
                JsonObject p = partyProducts.get(pid);
                perPack += p.get("price").getAsDouble();
                names.append(names.length() > 0 ? " + " : "").append(p.get("name").getAsString());
            }
            OrderItem item = new OrderItem();
            item.id = String.valueOf(nextItem++);
            item.pid = l.category;
            item.menutype = l.period;
            item.qty = l.packs;
            item.price = perPack;
            item.name = names.toString();
            item.menuname = menuName(l.period) + " " + partyCategoryName(l.category);
            item.vendorId = party.get("vendor").getAsInt();
            item.vendor = vendors.get(item.vendorId).get("name").getAsString();
            item.image = "img/party/" + l.category + ".png";
            item.deliveryDate = l.date;
            order.items.add(item);
            items += perPack * l.packs;
            packs += l.packs;
        }
        double rate = tax(party.get("tax").getAsInt()).get("percentage").getAsDouble();
        taxByRate.merge(rate, items * rate / 100, Double::sum);
        JsonObject fee = seed.getAsJsonObject("delivery").getAsJsonObject("party");
        order.deliveryfee = packs * fee.get("amount").getAsDouble();
        JsonObject offer = offerByCode(code);
        return finishPricing(order, user, items, items, offer, code, taxByRate, fee, PARTY);
    }

    /** Prices a schedule order from its saved day lines and the chosen accessories. */
    String priceSchedule(Order order, List<ScheduleLine> lines, String code) {
        User user = users.get(order.userId);
        Map<Double, Double> taxByRate = new HashMap<>();
        Set<String> deliveries = new HashSet<>();
        double items = 0;
        for (ScheduleLine l : lines) {
            OrderItem item = item(order, l.pid, l.menutype, l.qty, l.date);
            items += item.price * l.qty;
            deliveries.add(l.menutype + "@" + l.date);
        }
        double rate = tax(seed.getAsJsonObject("schedule").get("tax").getAsInt()).get("percentage").getAsDouble();
        taxByRate.merge(rate, items * rate / 100, Double::sum);
        order.acctotal = round2(accessoriesInto(order, taxByRate));
        JsonObject fee = seed.getAsJsonObject("delivery").getAsJsonObject("schedule");
        order.deliveryfee = deliveries.size() * fee.get("amount").getAsDouble();
        JsonObject offer = offerByCode(code);
        return finishPricing(order, user, items, items, offer, code, taxByRate, fee, SCHEDULE);
    }

    private String finishPricing(Order order, User user, double items, double eligible, JsonObject offer, String code,
                                 Map<Double, Double> taxByRate, JsonObject fee, int category) {
        String refusal = null;
        if (code != null && !code.trim().isEmpty()) {
            refusal = refuseCoupon(offer, user, category, eligible);
            if (refusal == null) {
                order.code = offer.get("code").getAsString();
                double value = couponValue(offer, eligible);
                if (isCashback(offer))
                    order.cashback = value;
                else
                    order.coupon = value;
            }
        }
        double deliveryRate = fee.get("tax_percentage").getAsDouble();
        taxByRate.merge(deliveryRate, order.deliveryfee * deliveryRate / 100, Double::sum);
        double tax = 0;
        for (double t : taxByRate.values())
            tax += t;
        order.subtotal = round2(items);
        order.tax = round2(tax);
        double before = items + order.acctotal + order.deliveryfee + tax - order.coupon;
        order.credits = credits(user, before);
        order.total = round2(before - order.credits);
        return refusal;
    }

    String partyCategoryName(int id) {
        for (JsonElement e : seed.getAsJsonObject("party").getAsJsonArray("categories"))
            if (e.getAsJsonObject().get("id").getAsInt() == id)
                return e.getAsJsonObject().get("name").getAsString();
        return "";
    }

    /**
     * Settles an order as paid: the wallet share is taken, stock and bookings drop, the saved cart
     * lines are spent, credits are used up and a cashback coupon pays into the wallet.
     */
    void markPaid(Order order, String payment) {
        if (order.status == PAID)
            return;
        User user = users.get(order.userId);
        user.wallet = round2(user.wallet - order.walletPart);
        user.credits = round2(Math.max(0, user.credits - order.credits));
        for (OrderItem i : order.items) {
            if (order.category == NORMAL)
                stock.merge(i.pid + ":" + i.menutype, -i.qty, (a, b) -> Math.max(0, a + b));
            else if (order.category == SCHEDULE)
                booked.merge(i.pid + ":" + i.menutype + ":" + i.deliveryDate, i.qty, Integer::sum);
        }
        for (int[] a : order.accessories)
            accessoryStock.merge(a[0], -a[1], (x, y) -> Math.max(0, x + y));
        if (order.category == NORMAL) {
            Cart cart = carts.get(user.id);
            if (cart != null)
                cart.lines.clear();
        }
        for (String id : order.lineIds) {
            if (partyLines.containsKey(id))
                partyLines.get(id).used = true;
            if (scheduleLines.containsKey(id))
                scheduleLines.get(id).used = true;
        }
        order.status = PAID;
        order.payment = payment;
        notify(user, "Order " + order.invoice + " placed", "Your order of " + money(order.total) + " is confirmed.", null,
                LocalDateTime.now());
        if (order.cashback > 0) {
            user.wallet = round2(user.wallet + order.cashback);
            notify(user, "Cashback credited", money(order.cashback) + " cashback from " + order.code
                    + " is in your wallet.", null, LocalDateTime.now());
        }
    }

    void markFailed(Order order, String payment) {
        if (order.status != PENDING)
            return;
        order.status = FAILED;
        order.payment = payment;
        notify(users.get(order.userId), "Payment failed", "The payment for order " + order.invoice
                + " did not go through. Nothing was charged.", null, LocalDateTime.now());
    }

    /** State of one ordered item: pending or failed with the order, else delivered once its day is past. */
    String itemState(Order order, OrderItem item) {
        if (order.status == PENDING)
            return ITEM_PENDING;
        if (order.status == FAILED)
            return ITEM_FAILED;
        return item.deliveryDate.compareTo(today()) < 0 ? ITEM_DELIVERED : ITEM_PLACED;
    }

    static String stateText(String state) {
        switch (state) {
            case ITEM_PENDING:
                return "Payment Pending";
            case ITEM_FAILED:
                return "Payment Failed";
            case ITEM_DELIVERED:
                return "Delivered";
            default:
                return "Order Placed";
        }
    }

    /** The state shown for a whole order: delivered once all its items are. */
    String orderState(Order order) {
        if (order.status != PAID)
            return order.status == PENDING ? ITEM_PENDING : ITEM_FAILED;
        for (OrderItem i : order.items)
            if (!itemState(order, i).equals(ITEM_DELIVERED))
                return ITEM_PLACED;
        return order.items.isEmpty() ? ITEM_PLACED : ITEM_DELIVERED;
    }

    /** Drops an order that was refused before it was placed. */
    void discard(Order order) {
        orders.remove(order.id);
        if (order.id == nextOrder - 1)
            nextOrder--;
    }

    Txn newTxn(User user, double amount, String reference) {
        Txn txn = new Txn();
        txn.id = "WTX" + new SimpleDateFormat("yyMMddHHmmss", Locale.ROOT).format(new Date()) + (nextTxn++);
        txn.userId = user.id;
        txn.amount = round2(amount);
        txn.reference = reference;
        txn.created = now();
        txns.put(txn.id, txn);
        return txn;
    }

    /** Parses the dates the app sends ("yyyy-MM-dd", "yyyy/M/d", "dd-MM-yyyy", "MMM d,yyyy") to yyyy-MM-dd. */
    static String isoDate(String text) {
        if (text == null)
            return null;
        String t = text.trim();
        for (String pattern : new String[]{"yyyy-M-d", "yyyy/M/d", "d-M-yyyy", "d/M/yyyy", "MMM d,yyyy", "MMM d, yyyy"}) {
            try {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)).format(DATE);
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        return null;
    }
}
