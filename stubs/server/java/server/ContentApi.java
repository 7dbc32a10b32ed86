/*
 * Registers POST handlers that answer the app's content requests from Backend's in-memory lists,
 * and GET handlers that return a one-colour PNG, or null when the id is not a number, the item is
 * unknown or its image field is blank. Most handlers first check isApp and build their reply on
 * ok(). Events and surveys go out as dup copies, so the inscrito and respondida flags added to
 * them never reach the stored lists. New subscriptions, comments and survey answers are appended
 * to those lists. html strips tags from one text field unless the conhtml form value is 1.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;

import static server.Backend.error;
import static server.Backend.get;
import static server.Backend.list;
import static server.Backend.nextId;
import static server.Backend.ok;
import static server.Backend.post;
import static server.UserApi.blank;
import static server.UserApi.isApp;
import static server.UserApi.str;

/**
 * The backend's content paths as the app's EventsService, NewsService, CommentsService, SurveysService, BlogService,
 * OffersService and GuardsService call them: events with the subscriptions it records, news, blog posts, offers,
 * pharmacy guards, comments (new ones stored and listed), surveys with the answers it stores, and their images.
 */
public class ContentApi {

    public static void register() {
        post("eventos-json/", req -> isApp(req) ? events(req, req.user(), false) : error("Unknown app"));
        post("mis-eventos/", req -> req.user() == null ? error("Unknown user") : events(req, req.user(), true));
        post("eventos-inscribirse/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonObject u = req.user();
            if (u == null) return error("Unknown user");
            JsonObject event = find("events", "idEvento", req.longForm("idevento"));
            if (event == null) return error("Unknown event");
            if (event.get("permiteinscripciones").getAsInt() <= 0) return error("This event takes no subscriptions");
            if (!subscribed(event, u)) {
                JsonObject s = new JsonObject();
                s.addProperty("idEvento", event.get("idEvento").getAsLong());
                s.addProperty("iduserapp", u.get("id").getAsLong());
                list("eventSubscriptions").add(s);
            }
            JsonObject o = ok();
            o.addProperty("inscrito", 1);
            return o;
        });

        post("noticias-json/", req -> isApp(req) ? answer("noticias", html(copy("news"), req, "textoNoticia")) : error("Unknown app"));
        post("blog-json/", req -> isApp(req) ? answer("entradas", copy("blogPosts")) : error("Unknown app"));
        post("guardias-json/", req -> isApp(req) ? answer("guardias", copy("guards")) : error("Unknown app"));
        post("ofertas-json/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonArray out = new JsonArray();
            for (JsonElement e : list("offers")) if (e.getAsJsonObject().get("activa").getAsBoolean()) out.add(e);
            return answer("ofertas", out);
        });

        post("get-comentarios-app/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonArray out = new JsonArray();
            for (JsonElement e : list("comments")) if (e.getAsJsonObject().get("visible").getAsBoolean()) out.add(e);
            return answer("comentarios", out);
        });
        post("nuevo-comentario/", req -> {
            if (!isApp(req)) return error("Unknown app");
            int rating = (int) req.longForm("valoracion");
            JsonObject c = new JsonObject();
            c.addProperty("idComentario", nextId("comments"));
            c.addProperty("autor", req.form("autor"));
            c.addProperty("email", req.form("email"));
            c.addProperty("fecha", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
            c.addProperty("comentario", req.form("texto"));
            c.addProperty("visible", true);
            c.addProperty("path", "");
            c.addProperty("valoracion", rating);
            c.addProperty("convaloracion", rating > 0 ? 1 : 0);
            list("comments").add(c);
            JsonObject o = ok();
            o.add("comentario", c);
            return o;
        });

        post("encuestas-sin-leer/", req -> isApp(req) ? answer("encuestas", surveys(null)) : error("Unknown app"));
        post("mis-encuestas/", req -> {
            if (!isApp(req)) return error("Unknown app");
            return answer("encuestas", surveys(req.user()));
        });
        post("numero-encuestas/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonObject o = ok();
            o.addProperty("numero", surveys(null).size());
            return o;
        });
        post("responder-encuesta/", req -> {
            if (!isApp(req)) return error("Unknown app");
            JsonObject u = req.user();
            JsonObject survey = find("surveys", "idEncuesta", req.longForm("idencuesta"));
            if (survey == null) return error("Unknown survey");
            if (u != null && answered(survey, u)) return error("Survey already answered");
            JsonArray answers = new JsonArray();
            for (int i = 1; i <= survey.getAsJsonArray("preguntas").size(); i++) answers.add(req.form("respuesta" + i));
            JsonObject r = new JsonObject();
            r.addProperty("idEncuesta", survey.get("idEncuesta").getAsLong());
            r.addProperty("iduserapp", u == null ? 0 : u.get("id").getAsLong());
            r.add("respuestas", answers);
            list("surveyAnswers").add(r);
            JsonObject answeredSurvey = dup(survey);
            answeredSurvey.addProperty("respondida", 1);
            JsonObject o = ok();
            o.add("encuesta", answeredSurvey);
            return o;
        });

        image("get-image-evento/", "events", "idEvento", "path", "#fb8c00");
        image("get-image-noticia/", "news", "idNoticia", "path", "#43a047");
        image("get-image-noticia-alt/", "news", "idNoticia", "pathalt", "#2e7d32");
        image("get-image-blog/", "blogPosts", "idEntrada", "path", "#5e35b1");
        image("get-image-oferta/", "offers", "idOferta", "path", "#e53935");
        image("get-image-encuesta/", "surveys", "idEncuesta", "path", "#d81b60");
    }

    /** The app's events; subscribedOnly keeps those the user is subscribed to. inscrito says so for each. */
    static JsonObject events(Backend.Req req, JsonObject u, boolean subscribedOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("events")) {
            boolean in = u != null && subscribed(e.getAsJsonObject(), u);
            if (subscribedOnly && !in) continue;
            JsonObject c = dup(e.getAsJsonObject());
            c.addProperty("inscrito", in ? 1 : 0);
            out.add(c);
        }
        return answer("eventos", html(out, req, "descripcion"));
    }

    static boolean subscribed(JsonObject event, JsonObject u) {
        for (JsonElement e : list("eventSubscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("idEvento").equals(event.get("idEvento")) && s.get("iduserapp").getAsLong() == u.get("id").getAsLong()) {
                return true;
            }
        }
        return false;
    }

    /** Every survey, marked respondida where this user has answered it (a guest, whose code names no user, none). */
    static JsonArray surveys(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("surveys")) {
            JsonObject c = dup(e.getAsJsonObject());
            c.addProperty("respondida", u != null && answered(c, u) ? 1 : 0);
            out.add(c);
        }
        return out;
    }

    static boolean answered(JsonObject survey, JsonObject u) {
        for (JsonElement e : list("surveyAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("idEncuesta").equals(survey.get("idEncuesta")) && a.get("iduserapp").getAsLong() == u.get("id").getAsLong()) {
                return true;
            }
        }
        return false;
    }

    /** Without conhtml=1 the text field goes out as plain text. */
    static JsonArray html(JsonArray items, Backend.Req req, String field) {
        if (req.longForm("conhtml") == 1) return items;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty(field, str(o, field).replaceAll("<[^>]*>", ""));
        }
        return items;
    }

    static JsonArray copy(String key) {
        return dup(list(key));
    }

    static JsonObject answer(String name, JsonArray items) {
        JsonObject o = ok();
        o.add(name, items);
        return o;
    }

    static JsonObject find(String key, String idField, long id) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idField) && o.get(idField).getAsLong() == id) return o;
        }
        return null;
    }

    /** GET prefix + id + "/": a one-colour PNG when the item exists and has an image in pathField. */
    static void image(String prefix, final String key, final String idField, final String pathField, final String color) {
        get(prefix, req -> {
            JsonObject item;
            try {
                item = find(key, idField, Long.parseLong(req.rest.replace("/", "")));
            } catch (NumberFormatException e) {
                return null;
            }
            return item == null || blank(str(item, pathField)) ? null : UserApi.png(req, color);
        });
    }

    /** A deep copy (this Gson keeps deepCopy to itself). */
    @SuppressWarnings("unchecked")
    static <T extends JsonElement> T dup(T e) {
        return (T) new JsonParser().parse(e.toString());
    }
}
