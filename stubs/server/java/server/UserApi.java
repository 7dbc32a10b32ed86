/*
 * Registers the shell and user routes on Backend.data. Every record lives in a named list or
 * object there and is changed in place, so each call sees the effects of earlier ones, and the
 * __test paths let a test change the design or sections between calls. Images and PDFs are
 * generated on each request rather than read from stored files. isApp, str, blank and now are also
 * used by the shop routes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static server.Backend.data;
import static server.Backend.error;
import static server.Backend.get;
import static server.Backend.list;
import static server.Backend.nextId;
import static server.Backend.ok;
import static server.Backend.post;

/**
 * The backend's shell and user paths as the app's UserService, NotificationsService and ConfigurationService
 * call them: design and company, sign-up, login, profile, addresses, custom fields, contact form, push
 * registration, notifications (read and deleted ones tracked), the user's reservations, appointments and
 * comments, legal pages and the design's, company's and notifications' images and PDFs.
 */
public class UserApi {

    static final String[] PROFILE = {"email", "password", "nombre", "apellidos", "direccion", "cp", "ciudad", "provincia", "pais"};
    static final Set<String> NOT_CUSTOM = new HashSet<>(Arrays.asList("idApp", "email", "password", "nombre", "apellidos",
            "direccion", "cp", "ciudad", "provincia", "pais", "telefono", "token", "deviceId", "tratamiento", "comercial", "codigoencriptado"));

    public static void register() {
        post("configuracion-json/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonObject app = new JsonObject();
            app.addProperty("nombreEmpresa", data.getAsJsonObject("app").get("nombreEmpresa").getAsString());
            app.add("secciones", list("sections"));
            app.add("diseno", data.getAsJsonObject("design"));
            app.add("empresa", data.getAsJsonObject("company"));
            app.add("provincias", list("provinces"));
            JsonObject o = ok();
            o.add("aplicacion", app);
            return o;
        });
        // Test-only: a test turns a section on or off, as the business does in its design.
        post("__test/section", req -> {
            for (JsonElement e : list("sections")) {
                JsonObject section = e.getAsJsonObject();
                if (section.get("id").getAsLong() == req.longForm("id")) {
                    section.addProperty("active", Boolean.parseBoolean(req.form("active")));
                }
            }
            return ok();
        });
        // Test-only: a test sets one field of the design, as the business does.
        post("__test/design", req -> {
            data.getAsJsonObject("design").addProperty(req.form("field"), req.form("value"));
            return ok();
        });
        // Test-only: a test takes all the design's sections out, and a second call puts them back.
        post("__test/sections", req -> {
            JsonArray shown = list("sections");
            data.add("sections", list("sectionsAside"));
            data.add("sectionsAside", shown);
            return ok();
        });
        post("aplicacion-campos/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonObject o = ok();
            o.add("camposadicionales", list("customFields"));
            return o;
        });
        post("nuevo-user/", req -> {
            if (!isApp(req)) return error("Unknown app");
            if (byEmail(req.form("email")) != null) return error("Email already registered");
            JsonObject u = new JsonObject();
            u.addProperty("id", nextId("users"));
            u.addProperty("idApp", req.longForm("idApp"));
            for (String f : PROFILE) u.addProperty(f, req.form(f));
            u.addProperty("telefono", req.form("telefono") == null ? "" : req.form("telefono"));
            u.addProperty("path", "");
            u.addProperty("deviceId", req.form("deviceId"));
            u.add("campos", customFields(req.form, new JsonObject()));
            list("users").add(u);
            return userResponse(u);
        });
        post("login-userapp/", req -> {
            JsonObject u = req.user();
            return u == null ? error("Wrong email or password") : userResponse(u);
        });
        post("actualizar-iduserapp/", req -> {
            String[] p = req.decoded();
            JsonObject u = null;
            for (JsonElement e : list("users")) {
                JsonObject c = e.getAsJsonObject();
                if (p.length > 1 && p[0].equals(str(c, "idApp")) && p[1].equals(str(c, "deviceId"))) u = c;
            }
            JsonObject o = u == null ? error("Unknown device") : ok();
            o.addProperty("iduserapp", u == null ? 0 : u.get("id").getAsLong());
            return o;
        });
        post("editar-user/", req -> {
            JsonObject u = req.user();
            if (u == null) return error("Unknown user");
            JsonObject other = byEmail(req.form("email"));
            if (other != null && other != u) return error("Email already registered");
            for (String f : PROFILE) if (req.form(f) != null) u.addProperty(f, req.form(f));
            customFields(req.form, u.getAsJsonObject("campos"));
            return userResponse(u);
        });
        post("contacto/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonObject c = new JsonObject();
            for (String f : new String[]{"nombre", "email", "telefono", "mensaje"}) c.addProperty(f, req.form(f));
            list("contacts").add(c);
            return ok();
        });
        post("get-mis-direcciones/", req -> {
            JsonObject u = req.user();
            return u == null ? error("Unknown user") : addresses(u, null);
        });
        post("crear-direccion/", req -> {
            JsonObject u = req.user();
            if (u == null) return error("Unknown user");
            JsonObject a = null;
            for (JsonElement e : list("addresses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsLong() == req.longForm("iddireccionenvio") && same(c, "iduserapp", u, "id")) a = c;
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", nextId("addresses"));
                a.addProperty("iduserapp", u.get("id").getAsLong());
                a.addProperty("eliminada", 0);
                list("addresses").add(a);
            }
            for (String f : new String[]{"direccion", "cp", "localidad", "pais", "nombrecontacto", "telefonocontacto"}) {
                a.addProperty(f, req.form(f));
            }
            a.addProperty("idprovincia", req.longForm("idprovincia"));
            a.addProperty("provincia", "");
            for (JsonElement e : list("provinces")) {
                if (e.getAsJsonObject().get("id").getAsLong() == req.longForm("idprovincia")) {
                    a.addProperty("provincia", str(e.getAsJsonObject(), "provincia"));
                }
            }
            return addresses(u, a);
        });

        post("notificaciones/registro-json/", req -> {
            if (!isApp(req)) return error("Unknown app");
            if (blank(req.form("token"))) return error("Token required");
            JsonArray devices = list("pushDevices");
            for (Iterator<JsonElement> it = devices.iterator(); it.hasNext(); ) {
                JsonObject d = it.next().getAsJsonObject();
                if (str(d, "deviceId").equals(String.valueOf(req.form("deviceId"))) || str(d, "token").equals(req.form("token"))) it.remove();
            }
            JsonObject d = new JsonObject();
            d.addProperty("idApp", req.longForm("idApp"));
            d.addProperty("token", req.form("token"));
            d.addProperty("deviceId", req.form("deviceId"));
            devices.add(d);
            return ok();
        });
        post("notificaciones/baja-json/", req -> {
            if (!isApp(req)) return error("Unknown app");
            for (Iterator<JsonElement> it = list("pushDevices").iterator(); it.hasNext(); ) {
                if (str(it.next().getAsJsonObject(), "idApp").equals(req.form("idApp"))) it.remove();
            }
            return ok();
        });
        post("notificaciones-json/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonArray deleted = list("deletedNotifications");
            JsonArray out = new JsonArray();
            for (JsonElement e : list("notifications")) {
                JsonObject n = new JsonObject();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) n.add(f.getKey(), f.getValue());
                if (deleted.contains(n.get("id"))) continue;
                n.addProperty("leida", isRead(n.get("id").getAsLong(), req.form("token")) ? 1 : 0);
                out.add(n);
            }
            JsonObject o = ok();
            o.add("notificaciones", out);
            o.add("notificacionesborradas", deleted);
            return o;
        });
        post("notificacion/marcar-leida/", req -> {
            if (!isApp(req)) return error("Unknown app");
            long id = req.longForm("idnotificacion");
            if (notification(id) == null || list("deletedNotifications").contains(new com.google.gson.JsonPrimitive(id))) {
                return error("Unknown notification");
            }
            if (!isRead(id, req.form("token"))) {
                JsonObject r = new JsonObject();
                r.addProperty("idnotificacion", id);
                r.addProperty("token", req.form("token"));
                list("notificationReads").add(r);
            }
            JsonObject o = ok();
            o.addProperty("leida", 1);
            return o;
        });

        post("reservas/solicitar-json/", req -> request(req, "reservations", "reserva", "textoreserva"));
        post("citas/solicitar-json/", req -> request(req, "appointments", "cita", "textocita"));
        post("mis-reservas/", req -> mine(req, "reservations", "misreservas"));
        post("mis-citas/", req -> mine(req, "appointments", "miscitas"));
        post("get-mis-comentarios/", req -> {
            JsonObject u = req.user();
            if (u == null) return error("Unknown user");
            JsonArray out = new JsonArray();
            for (JsonElement e : list("comments")) {
                if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(str(u, "email"))) out.add(e);
            }
            JsonObject o = ok();
            o.add("comentarios", out);
            return o;
        });

        for (final String page : new String[]{"get-aviso-legal/", "get-politica-privacidad/", "get-condiciones-uso/"}) {
            get(page, req -> req.rest.replace("/", "").equals(appId())
                    ? data.getAsJsonObject("legal").get(page.replace("/", "")).getAsString() : null);
        }
        get("get-image-icono/", req -> designImage(req, "pathIcono", "colorBotones"));
        get("get-image-cabecera/", req -> designImage(req, "pathCabecera", "colorCabecera"));
        get("get-image-fondo/", req -> designImage(req, "pathFondo", "colorFondo"));
        get("get-image-empresa/", req -> {
            for (JsonElement e : data.getAsJsonObject("company").getAsJsonArray("imagenes")) {
                if (str(e.getAsJsonObject(), "path").equals(req.path)) return png(req, "#1e88e5");
            }
            return null;
        });
        get("get-image-notificacion/", req -> notificationFile(req) == null ? null : png(req, "#43a047"));
        get("get-pdf-notificacion/", req -> {
            JsonObject n = notificationFile(req);
            if (n == null) return null;
            req.contentType = "application/pdf";
            return pdf(str(n, "titulo"));
        });
    }

    /** The user a decoded codigoencriptado (appId|id|email|password|...) names: its password, with its id or email. */
    static JsonObject findUser(String[] p) {
        if (p.length < 4) return null;
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!blank(str(u, "password")) && p[3].equals(str(u, "password"))
                    && (p[1].equals(str(u, "id")) || p[2].equals(str(u, "email")))) {
                return u;
            }
        }
        return null;
    }

    static String appId() {
        return data.getAsJsonObject("app").get("id").getAsString();
    }

    static boolean isApp(Backend.Req req) {
        return String.valueOf(req.longForm("idApp")).equals(appId());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean same(JsonObject a, String ka, JsonObject b, String kb) {
        return str(a, ka).equals(str(b, kb));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject byEmail(String email) {
        for (JsonElement e : list("users")) {
            if (email != null && str(e.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Form fields outside the profile are the custom-field map. */
    static JsonObject customFields(Map<String, String> form, JsonObject into) {
        for (Map.Entry<String, String> f : form.entrySet()) {
            if (!NOT_CUSTOM.contains(f.getKey())) into.addProperty(f.getKey(), f.getValue());
        }
        return into;
    }

    static JsonObject userResponse(JsonObject u) {
        JsonObject pub = new JsonObject();
        for (String f : new String[]{"id", "nombre", "apellidos", "email", "direccion", "cp", "ciudad", "provincia", "pais", "telefono", "path"}) {
            pub.add(f, u.get(f));
        }
        JsonObject o = ok();
        o.add("usuario", pub);
        return o;
    }

    static JsonObject addresses(JsonObject u, JsonObject first) {
        JsonArray out = new JsonArray();
        if (first != null) out.add(first);
        for (JsonElement e : list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a != first && same(a, "iduserapp", u, "id") && a.get("eliminada").getAsInt() == 0) out.add(a);
        }
        JsonObject o = ok();
        o.add("misdirecciones", out);
        return o;
    }

    static JsonObject notification(long id) {
        for (JsonElement e : list("notifications")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean isRead(long id, String token) {
        for (JsonElement e : list("notificationReads")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("idnotificacion").getAsLong() == id && str(r, "token").equals(token == null ? "" : token)) return true;
        }
        return false;
    }

    /** A reservation or appointment request, kept under the user that the code names (0 for a guest). */
    static JsonObject request(Backend.Req req, String key, String name, String textKey) {
        if (!isApp(req)) return error("Unknown app");
        JsonObject u = req.user();
        if (u == null && !blank(req.form("codigoencriptado"))) return error("Unknown user");
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId(key));
        r.addProperty("estado", 0);
        for (String f : new String[]{"fecha", "nombre", "email", "telefono"}) r.addProperty(f, req.form(f));
        r.addProperty(textKey, req.form("comentario"));
        r.addProperty("comercial", "true".equals(req.form("comercial")));
        r.addProperty("iduserapp", u == null ? 0 : u.get("id").getAsLong());
        list(key).add(r);
        JsonObject o = ok();
        o.add(name, r);
        return o;
    }

    static JsonObject mine(Backend.Req req, String key, String name) {
        JsonObject u = req.user();
        if (u == null) return error("Unknown user");
        JsonArray out = new JsonArray();
        for (JsonElement e : list(key)) {
            if (same(e.getAsJsonObject(), "iduserapp", u, "id")) out.add(e);
        }
        JsonObject o = ok();
        o.add(name, out);
        return o;
    }

    static Object designImage(Backend.Req req, String pathKey, String colorKey) throws Exception {
        JsonObject d = data.getAsJsonObject("design");
        if (!req.rest.replace("/", "").equals(str(d, "id")) || blank(str(d, pathKey))) return null;
        return png(req, str(d, colorKey));
    }

    static JsonObject notificationFile(Backend.Req req) {
        for (JsonElement e : list("notifications")) {
            if (str(e.getAsJsonObject(), "path").equals(req.path)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A one-colour PNG placeholder. */
    static byte[] png(Backend.Req req, String color) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(blank(color) ? "#9e9e9e" : color).getRGB();
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        req.contentType = "image/png";
        return out.toByteArray();
    }

    /** A one-page PDF showing the title. */
    static byte[] pdf(String title) {
        String text = title.replace("\\", "").replace("(", "").replace(")", "");
        String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
