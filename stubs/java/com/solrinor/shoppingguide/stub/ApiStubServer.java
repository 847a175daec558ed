/*
 * Stand-in for the app's API server, which can't be had here. It answers the app's routes
 * (GET /api?r=<route>&...) from the data file stubs/api-data.json, computed at request time,
 * serves small generated HTML pages under /pages/ and, for every picture under /img/, the
 * placeholder stubs/img-placeholder.png. Only the JDK and Gson are used.
 */
package com.solrinor.shoppingguide.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.LongPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in HTTP server of the app's API on 127.0.0.1.
 */
public class ApiStubServer {

    private static final int PAGE_SIZE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ROUND = DateTimeFormatter.ofPattern("HH:mm");
    private static final Pattern PAGE = Pattern.compile("/pages/([A-Za-z0-9._-]+)\\.html");
    private static final String[] GOODS_FIELDS = {
            "id", "title", "image", "price", "original_price", "coupon_value", "sell_num", "url", "is_tmall"};
    private static final String[] RUSH_FIELDS = {
            "id", "name", "pic_url", "sale_price", "item_sold_num", "activity_type", "yijuhua", "hd_leixing",
            "substract"};

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] picture;

    private ApiStubServer(HttpServer server, JsonObject data, byte[] picture) {
        this.server = server;
        this.data = data;
        this.picture = picture;
    }

    /**
     * Binds 127.0.0.1:port (0 = a free port), loads the data file and the placeholder picture
     * beside it and starts serving.
     */
    public static ApiStubServer start(int port) throws IOException {
        String path = System.getProperty("api.stub.data", "stubs/api-data.json");
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiStubServer stub = new ApiStubServer(server, data,
                Files.readAllBytes(Paths.get(path).resolveSibling("img-placeholder.png")));
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    /** Base url of the server, "http://127.0.0.1:port/". */
    public String baseUrl() {
        return origin() + "/";
    }

    /** Stops the server. */
    public void stop() {
        server.stop(0);
    }

    /** The loaded data; changes show in the next answers. */
    public JsonObject data() {
        return data;
    }

    /** Runs the server on args[0] (default 8080) until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(start(port).baseUrl());
    }

    private String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher page = PAGE.matcher(path);
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "text/plain", "not found");
        } else if ("/api".equals(path)) {
            JsonObject answer = new JsonObject();
            try {
                JsonElement result = answer(query(exchange.getRequestURI().getRawQuery()));
                answer.addProperty("status", 0);
                answer.addProperty("msg", "ok");
                answer.add("data", result);
            } catch (IllegalArgumentException e) {
                answer.addProperty("status", 1);
                answer.addProperty("msg", e.getMessage());
                answer.add("data", null);
            }
            send(exchange, 200, "application/json", absolute(answer).toString());
        } else if (page.matches()) {
            String name = page.group(1);
            send(exchange, 200, "text/html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + name
                    + "</title></head>\n<body><h1>" + name + "</h1></body></html>\n");
        } else if (path.startsWith("/img/")) {
            send(exchange, 200, "image/png", picture);
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    /** Computes the data of one route; throws IllegalArgumentException for a failure answer. */
    private JsonElement answer(Map<String, String> q) {
        String route = q.getOrDefault("r", "");
        switch (route) {
            case "index/title":
                return data.get("title");
            case "index/tabs":
                return data.get("tabs");
            case "index/float-ad":
                return data.get("float_ad");
            case "goods/new": {
                JsonArray list = new JsonArray();
                for (JsonObject goods : objects("goods")) {
                    if (list.size() < PAGE_SIZE && goods.has("is_new") && goods.get("is_new").getAsBoolean()) {
                        list.add(pick(goods, GOODS_FIELDS));
                    }
                }
                return list;
            }
            case "goods/list":
                return goodsPage(q, "cid", "cid");
            case "nine/list":
                return goodsPage(q, "category_tag", "nine_tag");
            case "ddq/rounds": {
                JsonArray list = new JsonArray();
                for (long offset : rounds()) {
                    JsonObject round = new JsonObject();
                    round.addProperty("name", roundStart(offset).format(ROUND));
                    round.addProperty("title", offset < 0 ? "已开抢" : offset == 0 ? "抢购中" : "即将开始");
                    round.addProperty("start_time", roundStart(offset).format(TIME));
                    list.add(round);
                }
                return list;
            }
            case "ddq/list": {
                String name = required(q, "round");
                long offset = rounds().stream().filter(o -> roundStart(o).format(ROUND).equals(name)).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("unknown round: " + name));
                JsonObject result = new JsonObject();
                result.add("banners", data.get("ddq_banners"));
                return page(result, ddqGoods(o -> o == offset), intParam(q, "page", 1, 1), this::rushGoods);
            }
            case "ddq/every": {
                String rob = q.getOrDefault("rob", "");
                if (!rob.equals("1") && !rob.equals("2")) {
                    throw new IllegalArgumentException("invalid parameter: rob");
                }
                JsonArray list = new JsonArray();
                for (JsonObject goods : ddqGoods(rob.equals("1") ? o -> o <= 0 : o -> o > 0)) {
                    list.add(rushGoods(goods));
                }
                return list;
            }
            case "ddq/miu": {
                String id = required(q, "id");
                List<JsonObject> all = objects("goods");
                all.addAll(objects("ddq_goods"));
                return all.stream().filter(g -> id.equals(string(g, "id"))).findFirst()
                        .map(g -> url(string(g, "url")))
                        .orElseThrow(() -> new IllegalArgumentException("unknown id: " + id));
            }
            case "editor/page":
                return url(data.getAsJsonObject("pages").get("editor").getAsString());
            case "xbtj/list": {
                int day = intParam(q, "day", null, 0);
                JsonArray days = data.getAsJsonArray("xbtj");
                JsonObject entry = day < days.size() ? days.get(day).getAsJsonObject() : new JsonObject();
                JsonArray list = new JsonArray();
                if (entry.has("goods")) {
                    for (JsonElement id : entry.getAsJsonArray("goods")) {
                        objects("goods").stream().filter(g -> id.getAsString().equals(string(g, "id")))
                                .findFirst().ifPresent(g -> list.add(pick(g, GOODS_FIELDS)));
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("date", LocalDate.now().minusDays(day).toString());
                result.add("banners", entry.has("banners") ? entry.get("banners") : new JsonArray());
                result.add("list", list);
                return result;
            }
            case "app/version":
                return data.get("version");
            case "app/page": {
                String code = required(q, "code");
                JsonElement page = data.getAsJsonObject("pages").get(code);
                if (page == null || page.isJsonNull()) {
                    throw new IllegalArgumentException("unknown code: " + code);
                }
                return url(page.getAsString());
            }
            default:
                throw new IllegalArgumentException("unknown route: " + route);
        }
    }

    /** Goods of data.goods whose field equals the required parameter, sorted and paged. */
    private JsonObject goodsPage(Map<String, String> q, String param, String field) {
        String value = required(q, param);
        int sort = intParam(q, "sort", 0, 0);
        int page = intParam(q, "page", 1, 1);
        List<JsonObject> goods = objects("goods");
        goods.removeIf(g -> !value.equals(string(g, field)));
        switch (sort) {
            case 0:
                break;
            case 1:
                goods.sort(Comparator.comparingDouble((JsonObject g) -> number(g, "sell_num")).reversed());
                break;
            case 2:
                goods.sort(Comparator.comparingDouble(g -> number(g, "price")));
                break;
            case 3:
                goods.sort(Comparator.comparing((JsonObject g) -> string(g, "add_time")).reversed());
                break;
            default:
                throw new IllegalArgumentException("invalid parameter: sort");
        }
        return page(new JsonObject(), goods, page, g -> pick(g, GOODS_FIELDS));
    }

    /** Adds total and the given page (20 a page) of the items to result. */
    private static JsonObject page(JsonObject result, List<JsonObject> items, int page,
                                   Function<JsonObject, JsonObject> mapper) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            list.add(mapper.apply(items.get(i)));
        }
        result.addProperty("total", items.size());
        result.add("list", list);
        return result;
    }

    /** Round offsets (hours from the current hour) of data.ddq_rounds and data.ddq_goods, ascending. */
    private TreeSet<Long> rounds() {
        TreeSet<Long> rounds = new TreeSet<>();
        if (data.has("ddq_rounds")) {
            data.getAsJsonArray("ddq_rounds").forEach(o -> rounds.add(o.getAsLong()));
        }
        objects("ddq_goods").forEach(g -> rounds.add(g.get("round_offset").getAsLong()));
        return rounds;
    }

    /** Rush goods whose round offset matches, in ascending start order. */
    private List<JsonObject> ddqGoods(LongPredicate offsets) {
        List<JsonObject> goods = objects("ddq_goods");
        goods.removeIf(g -> !offsets.test(g.get("round_offset").getAsLong()));
        goods.sort(Comparator.comparingLong(g -> g.get("round_offset").getAsLong()));
        return goods;
    }

    private static ZonedDateTime roundStart(long offset) {
        return ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS).plusHours(offset);
    }

    private JsonObject rushGoods(JsonObject goods) {
        JsonObject result = pick(goods, RUSH_FIELDS);
        result.addProperty("start_time", roundStart(goods.get("round_offset").getAsLong()).format(TIME));
        result.addProperty("server_time", Instant.now().getEpochSecond());
        return result;
    }

    private List<JsonObject> objects(String name) {
        List<JsonObject> list = new ArrayList<>();
        if (data.has(name) && data.get(name).isJsonArray()) {
            data.getAsJsonArray(name).forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    private static JsonObject pick(JsonObject source, String[] fields) {
        JsonObject result = new JsonObject();
        for (String field : fields) {
            if (source.has(field)) {
                result.add(field, source.get(field));
            }
        }
        return result;
    }

    private static JsonObject url(String url) {
        JsonObject result = new JsonObject();
        result.addProperty("url", url);
        return result;
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double number(JsonObject object, String field) {
        String value = string(object, field);
        return value == null ? 0 : Double.parseDouble(value);
    }

    private static String required(Map<String, String> q, String name) {
        String value = q.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing parameter: " + name);
        }
        return value;
    }

    /** Integer parameter at least min; a null default makes it required. */
    private static int intParam(Map<String, String> q, String name, Integer defaultValue, int min) {
        String value = q.get(name);
        if ((value == null || value.isEmpty()) && defaultValue != null) {
            return defaultValue;
        }
        int number;
        try {
            number = Integer.parseInt(required(q, name));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("invalid parameter: " + name);
        }
        if (number < min) {
            throw new IllegalArgumentException("invalid parameter: " + name);
        }
        return number;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                String key = i < 0 ? pair : pair.substring(0, i);
                String value = i < 0 ? "" : pair.substring(i + 1);
                q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** Copy of the element where strings starting with "/" become absolute urls on this server. */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(e -> copy.add(e.getKey(), absolute(e.getValue())));
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(e -> copy.add(absolute(e)));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/")) {
            return new JsonPrimitive(origin() + element.getAsString());
        }
        return element;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
