/*
 * Stand-in for the app's REST backend and for Google's web services (Places autocomplete and text
 * search, reverse geocoding), which can't be had here. This part holds the map of the seed's city:
 * zones (lat/lng polygons or a centre and radius) and places, and builds Google's JSON shapes from
 * them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class Geo {

    /** Reverse geocoding answers with the street address only this close to a place. */
    private static final double STREET_KM = 0.3;
    /** Farther than this from every place, reverse geocoding finds nothing. */
    private static final double CITY_KM = 25;

    private final JsonObject city;
    private final JsonArray zones;
    private final JsonArray places;

    Geo(JsonObject seed) {
        city = seed.getAsJsonObject("city");
        zones = seed.getAsJsonArray("zones");
        places = seed.getAsJsonArray("places");
    }

    // ---- zones ----

    /** The zone whose area holds the point, or null. */
    JsonObject zoneAt(double lat, double lng) {
        for (JsonElement e : zones) {
            JsonObject z = e.getAsJsonObject();
            if (z.has("polygon") ? inPolygon(z.getAsJsonArray("polygon"), lat, lng)
                    : distanceKm(lat, lng, centreLat(z), centreLng(z)) <= z.get("radius_km").getAsDouble())
                return z;
        }
        return null;
    }

    JsonObject zone(String id) {
        for (JsonElement e : zones)
            if (e.getAsJsonObject().get("id").getAsString().equals(id))
                return e.getAsJsonObject();
        return null;
    }

    JsonArray zones() {
        return zones;
    }

    /** The zone whose centre is nearest to the point. */
    JsonObject nearestZone(double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : zones) {
            JsonObject z = e.getAsJsonObject();
            double km = distanceKm(lat, lng, centreLat(z), centreLng(z));
            if (km < bestKm) {
                bestKm = km;
                best = z;
            }
        }
        return best;
    }

    double centreLat(JsonObject zone) {
        if (zone.has("centre"))
            return zone.getAsJsonArray("centre").get(0).getAsDouble();
        double sum = 0;
        JsonArray polygon = zone.getAsJsonArray("polygon");
        for (JsonElement p : polygon)
            sum += p.getAsJsonArray().get(0).getAsDouble();
        return sum / polygon.size();
    }

    double centreLng(JsonObject zone) {
        if (zone.has("centre"))
            return zone.getAsJsonArray("centre").get(1).getAsDouble();
        double sum = 0;
        JsonArray polygon = zone.getAsJsonArray("polygon");
        for (JsonElement p : polygon)
            sum += p.getAsJsonArray().get(1).getAsDouble();
        return sum / polygon.size();
    }

    /** Ray casting over the polygon's corners, given as [lat, lng]. */
    private static boolean inPolygon(JsonArray polygon, double lat, double lng) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double latI = polygon.get(i).getAsJsonArray().get(0).getAsDouble();
            double lngI = polygon.get(i).getAsJsonArray().get(1).getAsDouble();
            double latJ = polygon.get(j).getAsJsonArray().get(0).getAsDouble();
            double lngJ = polygon.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((lngI > lng) != (lngJ > lng) && lat < (latJ - latI) * (lng - lngI) / (lngJ - lngI) + latI)
                inside = !inside;
        }
        return inside;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "Harbour Side, Saltmere" for a zone, as the default location's address. */
    String zoneAddress(JsonObject zone) {
        return zone.get("name").getAsString() + ", " + city.get("name").getAsString();
    }

    // ---- places ----

    /** "Quay Road, Harbour Side, Saltmere, Eastmarch 571401, India" */
    private String secondaryText(JsonObject place) {
        return place.get("route").getAsString() + ", " + place.get("area").getAsString() + ", " + cityLine(place);
    }

    private String cityLine(JsonObject place) {
        return city.get("name").getAsString() + ", " + city.get("state").getAsString() + " "
                + place.get("postal_code").getAsString() + ", " + city.get("country").getAsString();
    }

    private String fullAddress(JsonObject place) {
        return (place.has("premise") ? place.get("premise").getAsString() + ", " : "")
                + place.get("street_number").getAsString() + ", " + secondaryText(place);
    }

    /** Google's reverse-geocoding reply for the point: the nearest place's address. */
    JsonObject geocode(double lat, double lng) {
        JsonObject reply = new JsonObject();
        // The reply holds at most one result, built from the nearest place or its area, whereas
        // Google's reverse geocoding usually answers a point with several results of different
        // types.
        JsonArray results = new JsonArray();
        JsonObject place = null;
        double km = Double.MAX_VALUE;
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject();
            double d = distanceKm(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (d < km) {
                km = d;
                place = p;
            }
        }
        if (place != null && km <= CITY_KM) {
            boolean street = km <= STREET_KM;
            // Away from a place the address is the area's: its zone's name when the point lies in
            // one, else the nearest place's area.
            JsonObject zone = zoneAt(lat, lng);
            String area = street || zone == null ? place.get("area").getAsString() : zone.get("name").getAsString();
            JsonArray components = new JsonArray();
            if (street) {
                if (place.has("premise"))
                    components.add(component(place.get("premise").getAsString(), "premise"));
                components.add(component(place.get("street_number").getAsString(), "street_number"));
                components.add(component(place.get("route").getAsString(), "route"));
            }
            components.add(component(area, "political", "sublocality", "sublocality_level_1"));
            components.add(component(city.get("name").getAsString(), "locality", "political"));
            components.add(component(city.get("district").getAsString(), "administrative_area_level_2", "political"));
            components.add(component(city.get("state").getAsString(), "administrative_area_level_1", "political"));
            components.add(component(city.get("country").getAsString(), "country", "political"));
            components.add(component(place.get("postal_code").getAsString(), "postal_code"));

            JsonObject result = new JsonObject();
            result.add("address_components", components);
            result.addProperty("formatted_address", street ? fullAddress(place)
                    : area + ", " + cityLine(place));
            JsonObject geometry = new JsonObject();
            geometry.add("location", latLng(lat, lng));
            geometry.addProperty("location_type", street ? "ROOFTOP" : "APPROXIMATE");
            result.add("geometry", geometry);
            result.addProperty("place_id", street ? place.get("place_id").getAsString()
                    : "SM-AREA-" + area.toUpperCase(Locale.ROOT).replace(' ', '-'));
            JsonArray types = new JsonArray();
            types.add(street ? "street_address" : "sublocality");
            result.add("types", types);
            results.add(result);
        }
        reply.add("results", results);
        reply.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        return reply;
    }

    private static JsonObject component(String name, String... types) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", name);
        c.addProperty("short_name", name);
        JsonArray t = new JsonArray();
        for (String type : types)
            t.add(type);
        c.add("types", t);
        return c;
    }

    private static JsonObject latLng(double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        return o;
    }

    /** Google's Places autocomplete reply: places whose name or address holds the input. */
    JsonObject autocomplete(String input) {
        String needle = input == null ? "" : input.trim().toLowerCase(Locale.ROOT);
        JsonArray predictions = new JsonArray();
        if (!needle.isEmpty()) {
            // Every place whose description holds the input anywhere becomes a prediction, with no
            // limit on their number, whereas Google's Places autocomplete returns at most five
            // predictions.
            for (JsonElement e : places) {
                JsonObject place = e.getAsJsonObject();
                String main = place.get("name").getAsString();
                String secondary = secondaryText(place);
                String description = main + ", " + secondary;
                int at = description.toLowerCase(Locale.ROOT).indexOf(needle);
                if (at < 0)
                    continue;
                JsonObject prediction = new JsonObject();
                prediction.addProperty("description", description);
                prediction.addProperty("place_id", place.get("place_id").getAsString());
                prediction.addProperty("reference", place.get("place_id").getAsString());
                prediction.add("matched_substrings", substrings(at, needle.length()));
                JsonObject formatting = new JsonObject();
                formatting.addProperty("main_text", main);
                int mainAt = main.toLowerCase(Locale.ROOT).indexOf(needle);
                formatting.add("main_text_matched_substrings", mainAt >= 0 ? substrings(mainAt, needle.length()) : new JsonArray());
                formatting.addProperty("secondary_text", secondary);
                prediction.add("structured_formatting", formatting);
                JsonArray terms = new JsonArray();
                int offset = 0;
                for (String value : description.split(", ")) {
                    JsonObject term = new JsonObject();
                    term.addProperty("offset", offset);
                    term.addProperty("value", value);
                    terms.add(term);
                    offset += value.length() + 2;
                }
                prediction.add("terms", terms);
                JsonArray types = new JsonArray();
                types.add("establishment");
                prediction.add("types", types);
                predictions.add(prediction);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("predictions", predictions);
        reply.addProperty("status", predictions.size() > 0 ? "OK" : "ZERO_RESULTS");
        return reply;
    }

    private static JsonArray substrings(int offset, int length) {
        JsonArray array = new JsonArray();
        JsonObject s = new JsonObject();
        s.addProperty("length", length);
        s.addProperty("offset", offset);
        array.add(s);
        return array;
    }

    /**
     * Google's Places text-search reply. The app queries "main text, secondary text" of a
     * prediction, so a place matches when its name is in the query or the query is in its address;
     * the best matches (more of the query found in the place's address) come first.
     */
    JsonObject textSearch(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        if (!q.isEmpty()) {
            for (JsonElement e : places) {
                JsonObject place = e.getAsJsonObject();
                String name = place.get("name").getAsString().toLowerCase(Locale.ROOT);
                String description = (place.get("name").getAsString() + ", " + secondaryText(place)).toLowerCase(Locale.ROOT);
                if (!q.contains(name) && !description.contains(q))
                    continue;
                int score = 0;
                for (String part : q.split(",")) {
                    if (!part.trim().isEmpty() && description.contains(part.trim()))
                        score++;
                }
                int i = 0;
                while (i < scores.size() && scores.get(i) >= score)
                    i++;
                found.add(i, place);
                scores.add(i, score);
            }
        }
        JsonArray results = new JsonArray();
        for (JsonObject place : found) {
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", fullAddress(place));
            JsonObject geometry = new JsonObject();
            double lat = place.get("lat").getAsDouble();
            double lng = place.get("lng").getAsDouble();
            geometry.add("location", latLng(lat, lng));
            JsonObject viewport = new JsonObject();
            // The viewport is a fixed box of 0.0013 degrees each way around the place, whereas
            // Google sizes a result's viewport to the place itself.
            viewport.add("northeast", latLng(lat + 0.0013, lng + 0.0013));
            viewport.add("southwest", latLng(lat - 0.0013, lng - 0.0013));
            geometry.add("viewport", viewport);
            result.add("geometry", geometry);
            result.addProperty("name", place.get("name").getAsString());
            result.addProperty("place_id", place.get("place_id").getAsString());
            result.addProperty("reference", place.get("place_id").getAsString());
            JsonArray types = new JsonArray();
            types.add("point_of_interest");
            types.add("establishment");
            result.add("types", types);
            results.add(result);
        }
        JsonObject reply = new JsonObject();
        reply.add("html_attributions", new JsonArray());
        reply.add("results", results);
        // All matches come back in one reply with no next_page_token, whereas Google's text search
        // pages its results and gives at most 20 on each page.
        reply.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        return reply;
    }

    /** City, district, state of the addresses saved at a point. */
    JsonObject city() {
        return city;
    }
}
