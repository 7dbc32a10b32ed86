/*
 * Registers the shop routes on Backend's in-memory lists: each handler reads form fields, looks up
 * or appends JSON objects in the named lists, and answers with ok or error objects. A user's point
 * balance is never stored; it is always summed from that user's vouchers, so an exchange appends a
 * negative voucher. An order's total is worked out once, from the lines and the portage found when
 * the order is placed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Backend.error;
import static server.Backend.get;
import static server.Backend.list;
import static server.Backend.nextId;
import static server.Backend.ok;
import static server.Backend.post;
import static server.ContentApi.answer;
import static server.ContentApi.copy;
import static server.ContentApi.dup;
import static server.ContentApi.find;
import static server.UserApi.blank;
import static server.UserApi.isApp;
import static server.UserApi.now;
import static server.UserApi.str;

/**
 * The backend's shop paths as the app's CouponsService, ProductsService, OrderService, OrderStatusService and
 * GetPropertiesRetrofitRequest call them: coupons, each user's points (codes grant them, exchanges spend them),
 * products and families, portages priced by weight and the address's tariff, orders it stores and prices, their
 * status, the payment gateway's page, and the properties its filter fields filter.
 * The gateway is billing: an order stays unpaid (estado 0) until a test's own call to __test/pay (estado 1) or
 * __test/cancel (estado 2).
 */
public class ShopApi {

    static final int PENDING = 0, PAID = 1, CANCELLED = 2;

    /** The amenity flags of get-pisos/: a property has those it holds as 1. */
    static final String[] AMENITIES = {"ascensor", "trastero", "parkingcomunitario", "garajeprivado", "lavadero",
            "electrodomesticos", "amueblado", "noamueblado", "calefaccion", "aireacondicionado", "patio", "balcon",
            "zonacomunitaria", "terraza", "piscinacomunitaria", "jardinprivado", "piscina"};

    public static void register() {
        post("cupones-json/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonArray out = new JsonArray();
            for (JsonElement e : list("coupons")) if (e.getAsJsonObject().get("activo").getAsBoolean()) out.add(e);
            return answer("cupones", out);
        });
        post("mis-puntos/", req -> req.user() == null ? error("Unknown user") : vouchers(req.user()));
        post("sumar-puntos/", req -> {
            JsonObject u = req.user();
            if (u == null) return error("Unknown user");
            JsonObject code = code("pointCodes", req.form("codigo"));
            if (code == null) return error("Unknown code");
            for (JsonElement v : mine("vouchers", u)) {
                if (str(v.getAsJsonObject(), "codigo").equals(str(code, "codigo"))) return error("Code already used");
            }
            JsonObject v = voucher(u, code, code.get("puntos").getAsInt());
            JsonObject o = ok();
            o.add("vale", v);
            o.addProperty("puntos", balance(u));
            return o;
        });
        post("canjear-puntos/", req -> {
            JsonObject u = req.user();
            if (u == null) return error("Unknown user");
            JsonObject code = code("exchangeCodes", req.form("codigo"));
            if (code == null) return error("Unknown code");
            int points;
            try {
                points = Integer.parseInt(String.valueOf(req.form("puntos")).trim());
            } catch (NumberFormatException e) {
                return error("The points must be a number");
            }
            if (points <= 0) return error("The points must be more than 0");
            if (points > balance(u)) return error("Not enough points");
            voucher(u, code, -points);
            return vouchers(u);
        });

        post("productos-json/", req -> isApp(req) ? answer("productos", copy("products")) : error("Unknown app"));
        post("familias-json/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonArray out = new JsonArray();
            for (JsonElement e : list("families")) {
                JsonObject f = dup(e.getAsJsonObject());
                JsonArray products = new JsonArray();
                for (JsonElement p : list("products")) {
                    if (p.getAsJsonObject().get("idfamilia").equals(f.get("id"))) products.add(dup(p));
                }
                f.add("productos", products);
                out.add(f);
            }
            return answer("familias", out);
        });

        post("cargar-portes/", req -> {
            JsonObject u = req.user();
            if (u == null) return error("Unknown user");
            JsonObject address = address(u, req.longForm("iddireccionenvio"));
            if (address == null) return error("Unknown address");
            JsonArray lines = lines(req);
            if (lines == null) return error("Unknown product or quantity");
            return answer("portes", portages(address, lines));
        });
        post("nuevo-pedido-json-login/", req -> {
            JsonObject u = req.user();
            if (u == null) return error("Unknown user");
            JsonObject address = address(u, req.longForm("iddireccionenvio"));
            if (address == null) return error("Unknown address");
            JsonArray lines = lines(req);
            if (lines == null || lines.size() == 0) return error("Unknown product or quantity");
            JsonObject portage = null;
            for (JsonElement e : portages(address, lines)) {
                if (e.getAsJsonObject().get("id").getAsLong() == req.longForm("idporte")) portage = e.getAsJsonObject();
            }
            if (portage == null) return error("Unknown portage");
            double subtotal = 0;
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                subtotal += l.get("precio").getAsDouble() * l.get("cantidad").getAsInt();
            }
            subtotal = Math.round(subtotal * 100) / 100.0;
            double free = portage.get("gratisapartir").getAsDouble();
            double shipping = free > 0 && subtotal >= free ? 0 : portage.get("precioconiva").getAsDouble();
            JsonObject order = new JsonObject();
            order.addProperty("id", nextId("orders"));
            order.addProperty("iduserapp", u.get("id").getAsLong());
            order.addProperty("estado", PENDING);
            order.addProperty("observaciones", req.form("observaciones"));
            order.addProperty("iddireccionenvio", address.get("id").getAsLong());
            order.addProperty("idporte", portage.get("id").getAsLong());
            order.add("lineas", lines);
            order.addProperty("total", Math.round((subtotal + shipping) * 100) / 100.0);
            list("orders").add(order);
            JsonObject o = ok();
            o.add("pedido", order);
            return o;
        });
        post("estado-pedido/", req -> {
            JsonObject order = find("orders", "id", req.longForm("idpedido"));
            if (order == null) return error("Unknown order");
            JsonObject o = ok();
            o.add("pedido", order);
            return o;
        });
        post("__test/pay", req -> status(req, PAID));
        post("__test/cancel", req -> status(req, CANCELLED));
        // Both gateway paths serve the same static status page and never take a payment; a
        // non-numeric or unknown order id gives null.
        for (String page : new String[]{"pago-tpv/", "pago-demo/"}) {
            get(page, req -> {
                JsonObject order;
                try {
                    order = find("orders", "id", Long.parseLong(req.rest.replace("/", "")));
                } catch (NumberFormatException e) {
                    return null;
                }
                if (order == null) return null;
                int status = order.get("estado").getAsInt();
                String state = status == PAID ? "Paid" : status == CANCELLED ? "Cancelled" : "Awaiting payment";
                return String.format("<html><head><meta charset=\"utf-8\"><title>Payment</title></head><body>"
                        + "<h1>%s</h1><p>Order %d: %.2f &euro;</p></body></html>",
                        state, order.get("id").getAsLong(), order.get("total").getAsDouble());
            });
        }

        post("get-pisos/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonArray out = new JsonArray();
            for (JsonElement e : list("properties")) if (matches(e.getAsJsonObject(), req)) out.add(e);
            return answer("pisos", out);
        });

        ContentApi.image("get-image-cupon/", "coupons", "idCupon", "path", "#3949ab");
        ContentApi.image("get-image-producto/", "products", "id", "path", "#6d4c41");
        get("get-image-piso/", req -> {
            for (JsonElement e : list("properties")) {
                for (JsonElement i : e.getAsJsonObject().getAsJsonArray("images")) {
                    if (str(i.getAsJsonObject(), "path").equals(req.path)) return UserApi.png(req, "#00897b");
                }
            }
            return null;
        });
    }

    static JsonObject status(Backend.Req req, int status) {
        JsonObject order = find("orders", "id", req.longForm("idpedido"));
        if (order == null) return error("Unknown order");
        if (order.get("estado").getAsInt() != PENDING) return error("The order is no longer pending");
        order.addProperty("estado", status);
        return ok();
    }

    static JsonObject code(String key, String code) {
        if (blank(code)) return null;
        for (JsonElement e : list(key)) {
            if (str(e.getAsJsonObject(), "codigo").equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray mine(String key, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(key)) {
            if (e.getAsJsonObject().get("iduserapp").getAsLong() == u.get("id").getAsLong()) out.add(e);
        }
        return out;
    }

    static int balance(JsonObject u) {
        int points = 0;
        for (JsonElement e : mine("vouchers", u)) points += e.getAsJsonObject().get("puntos").getAsInt();
        return points;
    }

    static JsonObject voucher(JsonObject u, JsonObject code, int points) {
        JsonObject v = new JsonObject();
        v.addProperty("id", nextId("vouchers"));
        v.addProperty("iduserapp", u.get("id").getAsLong());
        v.addProperty("codigo", str(code, "codigo"));
        v.addProperty("puntos", points);
        v.addProperty("fecha", now());
        list("vouchers").add(v);
        return v;
    }

    static JsonObject vouchers(JsonObject u) {
        JsonObject o = answer("vales", mine("vouchers", u));
        o.addProperty("puntos", balance(u));
        return o;
    }

    static JsonObject address(JsonObject u, long id) {
        for (JsonElement e : list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsLong() == id && a.get("iduserapp").getAsLong() == u.get("id").getAsLong()
                    && a.get("eliminada").getAsInt() == 0) {
                return a;
            }
        }
        return null;
    }

    /** numproductos pairs of idproductoN / cantidadN (1-based) with each product's price; null if one is wrong. */
    static JsonArray lines(Backend.Req req) {
        JsonArray lines = new JsonArray();
        for (int i = 1; i <= req.longForm("numproductos"); i++) {
            JsonObject product = find("products", "id", req.longForm("idproducto" + i));
            long quantity = req.longForm("cantidad" + i);
            if (product == null || quantity <= 0) return null;
            JsonObject l = new JsonObject();
            l.addProperty("idproducto", product.get("id").getAsLong());
            l.addProperty("cantidad", quantity);
            l.addProperty("precio", product.get("precio").getAsDouble());
            l.addProperty("peso", product.get("peso").getAsFloat());
            lines.add(l);
        }
        return lines;
    }

    /** The portages of the address's province tariff whose weight range holds the lines' weight. */
    static JsonArray portages(JsonObject address, JsonArray lines) {
        float weight = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            weight += l.get("peso").getAsFloat() * l.get("cantidad").getAsInt();
        }
        String tariff = "";
        for (JsonElement e : list("provinces")) {
            if (e.getAsJsonObject().get("id").getAsLong() == address.get("idprovincia").getAsLong()) {
                tariff = str(e.getAsJsonObject(), "tipotarifa");
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list("portages")) {
            JsonObject p = e.getAsJsonObject();
            boolean tariffOk = blank(tariff) || str(p, "tipotarifa").equals(tariff);
            if (tariffOk && weight >= p.get("raingoinferiorkilos").getAsFloat() && weight <= p.get("rangosuperiorkilos").getAsFloat()) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * The filter as GetPropertiesApiImpl sends it: 0 (or "") leaves a field out. Rooms come as the spinner position
     * of "1+".."4+" (n means n + 1 rooms or more), bathrooms as "n or more"; certificadoactivo is the position of
     * Todos/Si/No/En trámite (the property's 2 = active, 3 = pending) and certificado that of Clase A..F;
     * tipoorden is the position in Venta/Alquiler/..., the property's business type, as tiponegocio is.
     */
    static boolean matches(JsonObject p, Backend.Req req) {
        if (!has(req, "habitacioneshasta")) return true;
        String name = req.form("nombre");
        if (!blank(name) && !str(p, "titulo").toLowerCase().contains(name.trim().toLowerCase())) return false;
        long roomsFrom = req.longForm("habitacionesdesde");
        if (roomsFrom > 0 && p.get("habitaciones").getAsInt() < roomsFrom + 1) return false;
        if (p.get("habitaciones").getAsInt() > req.longForm("habitacioneshasta")) return false;
        if (req.longForm("bano") > 0 && p.get("banos").getAsInt() < req.longForm("bano")) return false;
        int surface = p.get("metroscuadrados").getAsInt();
        if (req.longForm("superficiedesde") > 0 && surface < req.longForm("superficiedesde")) return false;
        if (req.longForm("superficiehasta") > 0 && surface > req.longForm("superficiehasta")) return false;
        int certificateStatus = p.get("certificadoactivo").getAsInt();
        long wanted = req.longForm("certificadoactivo");
        if (wanted == 1 && certificateStatus != 2) return false;
        if (wanted == 2 && (certificateStatus == 2 || certificateStatus == 3)) return false;
        if (wanted == 3 && certificateStatus != 3) return false;
        long certificate = req.longForm("certificado");
        if (certificate > 0 && (certificateStatus != 2 || certificate > 6
                || !str(p, "certificado").equalsIgnoreCase(String.valueOf((char) ('A' + certificate - 1))))) return false;
        if (!same(req.form("localidad"), str(p, "localidad")) || !same(req.form("provincia"), str(p, "provincia"))) return false;
        if (!equal(req, "estado", p, "estado") || !equal(req, "tipoinmueble", p, "tipoinmueble")
                || !equal(req, "tiponegocio", p, "tiponegocio") || !equal(req, "tipoorden", p, "tiponegocio")
                || !equal(req, "tipovivienda", p, "tipovivienda")) return false;
        float price = p.get("preciototal").getAsFloat();
        if (req.longForm("preciodesde") > 0 && price < req.longForm("preciodesde")) return false;
        if (req.longForm("preciohasta") > 0 && price > req.longForm("preciohasta")) return false;
        for (String amenity : AMENITIES) {
            if (req.longForm(amenity) == 1 && !str(p, amenity).equals("1")) return false;
        }
        return true;
    }

    static boolean has(Backend.Req req, String field) {
        return req.form.containsKey(field);
    }

    static boolean same(String wanted, String value) {
        return blank(wanted) || wanted.trim().equalsIgnoreCase(value.trim());
    }

    static boolean equal(Backend.Req req, String field, JsonObject p, String key) {
        long wanted = req.longForm(field);
        return wanted <= 0 || p.get(key).getAsLong() == wanted;
    }
}
