/*
 * PLAIN STAND-IN for the company's backend, which cannot be had here. It is NOT that server and
 * knows none of its business logic (but for grading a test paper): it only lets the app's code run
 * (under Robolectric or by hand) by serving the paths of all three hosts the app calls (Api_Java_Host, Api_NewMTMes_Host and the
 * SOAP services /MT_Home_PP.asmx, /MT_Android_HR.asmx) from one localhost port, with a few generic
 * rules over small JSON data kept in memory (changes are never written back to disk).
 *
 * Data: every *.json file under the data dir, keyed by its relative path without ".json":
 *   data/home/notice.json                 records of every /home/notice/* call (the "directory
 *                                         collection": lists, ById reads and writes all use it)
 *   data/home/notice/getNotices.json      an array here serves only that path (use it for side
 *                                         lists such as manager pickers); a non-array value
 *                                         (string, number, boolean, object) is the fixed body of
 *                                         that path, whatever the request
 *   data/MT_Android_HR.asmx/WMS_Get_Stock.json   records of one SOAP operation
 *   data/home/user.json                   the users; fields starting with "_" (_varcode: login code,
 *                                         _password: pay-slip password, _token: a fixed valid token)
 *                                         are never sent out
 *   data/home/opinion/getOpinionReplyListById.json = {"_collection": "home/opinion/reply"}
 *                                         that path reads and writes the named collection (here
 *                                         data/home/opinion/reply.json), shared with other paths
 *   data/_open.json                       /home/** paths that need no token
 *   data/_id_answers.json                 writes whose answer is the id of the record they wrote
 *                                         (the app reads it as the new record's id, e.g. to upload
 *                                         its photos with that mainId)
 *   data/_rules.json                      per collection (or read path), what the company server reads or
 *                                         sets itself, e.g. {"home/attendcheck": {"mine": ["userId"], ...}}:
 *     mine    a read's value "1" of these fields means the caller's userid
 *     month   a read's value of these fields selects the records in its month (yyyy-MM)
 *     caller  (per read path) a field or [fields]: the path answers only the records in which one of them
 *             holds the caller's userid (as its value, or in its list): his own list (userId, createrId, applyId),
 *             the orders he witnesses (witnessId), or those that name him as a checker (sectionId, managerId ...)
 *     sum     {field: {from, owner, value, date, period, per?}}: the total of the value field ("1.5天";
 *             per {"小时": 8} divides the hours) of the owner's records of collection from whose date falls
 *             in the current period (yyyy-MM, yyyy): on a read path with a fixed object body, the caller's
 *             (e.g. his leave this month); in a collection's rules, a new record's owner's, itself included;
 *             a read path's "sum": "collection" counts as that collection's sum rule does
 *     one     (per read path) [collection, {param: record field}, answer field]: that field of the first
 *             record that holds the given params, else an empty body (e.g. a device's department)
 *     and what a record created through the app carries beside the parameters it was sent:
 *     writer  {field: user field}: the filer's, from the caller's user record (userid, name, deptname)
 *     time    {field: pattern}: now, in the stored records' format (yyyy-MM-dd HH:mm:ss)
 *     first   {field: value}: its first state (new form 0.json files are what the form screens read)
 *     also    {field: other field}: the other field's value under this name too (e.g. photoUrl <- url)
 *     names   {id field: name field}: the name of the user whose userid the id field holds (on any
 *             write that gives the id); every person that a picker under data/ offers is a user
 *     picks   {code field: [picker list (data key, or the list itself), its key field,
 *             {field: list field}, {list field: value}?]}: the values that come with the picked code
 *             (a type's name, a workshop's name and manager); "list.field" reads the list's first element
 *     leave   a new leave's dateString and daysString, from its dates, halves and hours (see leave())
 *     attach  (uploads) {fileType: [collection, field]}: the record whose id is the upload's mainId
 *             lists it in that field ({id, fileType, mainId, fileUrl}), or holds its url there
 *     rows    {list field: {from: list field, fields: {field: element field}, weekday: date field,
 *             picks...}}: a list with one row per element of the other (e.g. a shift plan's days, with
 *             each shift's name and hours)
 *     when    {field: {value: {field: value}}}: once the record's field holds the value, those fields are set
 *             (a stage's decision that moves the order on)
 *     mark    {to: collection, match: {its field: this record's field}, copy: {its field: this record's
 *             field}, writer/time/first...}: the write also updates the records of the other collection
 *             that match on one of the pairs (a saved check marks its device as checked); with in: a
 *             list field instead of to, the elements of this record's list (the row a checker decides)
 *   and per write path (e.g. home/vacation/sectionCheck: a checker's decision at his stage):
 *     as      {param: field}: the parameter is stored under that field (result -> sectionResult), not its own
 *     writer, time, first, also, names, picks, when, mark: applied to the record that the path writes, as
 *             to a new one (the stage's checker name and time)
 *     each    [list param, record field]: one new record per element of the list (an id, or an object
 *             holding the field), filed as that user's own (writer from his user record)
 *     log     {to: collection | in: list field of the record, id?: its id field, fields: {its field: path in
 *             the record as it stood before the write}, copy: {its field: path after it}, names, time...}:
 *             the write also adds a row with a fresh id (a step's decision in the order's step log), when
 *             the path need (if given) holds a value other than 0; a path "a.b" reads field b of a,
 *             "a[k=f]" the element of list a whose k equals the record's field f; [logs]: each
 *     stage   [[id field, result field, {rules}], ...]: one verb for several stages: the first stage whose
 *             id field holds the caller and whose result field is empty takes the decision with its rules
 *             (as, time, when...); none: "500" 当前无需你审核
 *   "{month}" in any data file is read as the month the stand-in runs in (yyyy-MM), so records can
 *   stay "this month" on any date.
 * Rules (JSON answers are ComResponse {code, success, message, body}, always HTTP 200):
 *   token   a given token must be known, and /home/** calls (except _open) must give one; else "401"
 *   read    name starts with the word get/query/list/find/is/have/can/scan/search (not followed by a
 *           small letter: canAudit is a read, cancelOrder a write): the records, filtered by every
 *           request parameter that names a record field (string equality, or one of a comma-separated
 *           value's parts; records lacking the field pass). A read whose name has no "List" and
 *           ends in ById/ByCode/ByLot/Info/View/Set/Days/Data/Statistics, or that carries
 *           id/ID/orderId, answers one record: the id parameter
 *           matched against the record's id field (id, ID or userid), else "404"; for id "0" (a new
 *           form) the object in data/<path>/0.json if there is one, else {}.
 *   own     a record with a private "_owner" (a userid) is one user's own (a pay slip, a notice): only
 *           that user's token reads it, and a bare clear/remove by that token removes it.
 *   write   anything else. A name starting del/remove/clear removes the records with the given
 *           id(s) (id/ID/orderId/ids, comma-separated), else those matching the parameters.
 *           Otherwise: update the record with the given id, merging in the parameters, or append a
 *           new record (fresh id if none or "0"; empty values left out) that starts as a copy of the
 *           collection's new form (data/<dir>/<read>/0.json) if it has one. Body "操作成功" / "删除成功"
 *           (the record's id for the paths in _id_answers).
 *   batch   a JSON array body: each object element is answered as one request (the last answer).
 *   upload  a multipart file part: appends {fileName, url, params} and answers the url.
 *   paper   /home/train/submitUserTestPaper grades the answers (see grade()).
 *   files   GET /files/P answers the bytes of data/files/P (documents to download); "{backend}" in
 *           a record is sent as this server's address.
 *   SOAP    the operation's records (filtered by the envelope's child elements) as raw JSON inside
 *           <opResult> of a SOAP 1.2 envelope, as RequestUtil.removeHeader reads it. A data value
 *           {"_one": [records]} answers one object: the first matching record, else {}.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String USERS = "home/user";
    private static final String PAPER = "home/train/";
    private static final List<String> ID_PARAMS = Arrays.asList("id", "ID", "orderId", "ids");
    private static final Pattern READ = Pattern.compile("(?i:get|query|list|find|is|have|can|scan|search)(?![a-z]).*");
    private static final Pattern SINGLE = Pattern.compile(".*(By(Id|Code|Lot)|Info|View|Set|Days|Data|Statistics)$");

    private final HttpServer http;
    private final Map<String, JsonElement> data = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // token -> userid
    private final Set<String> open = new HashSet<>();
    private final Set<String> idAnswers = new HashSet<>();
    private final Map<String, JsonObject> rules = new HashMap<>(); // collection -> its rules (_rules.json)
    private final File dataDir;

    private BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        load(dataDir, dataDir);
        JsonElement o = data.remove("_open");
        if (o != null) for (JsonElement e : o.getAsJsonArray()) open.add(e.getAsString());
        JsonElement ia = data.remove("_id_answers");
        if (ia != null) for (JsonElement e : ia.getAsJsonArray()) idAnswers.add(e.getAsString());
        JsonElement ru = data.remove("_rules");
        if (ru != null) for (Map.Entry<String, JsonElement> e : ru.getAsJsonObject().entrySet()) rules.put(e.getKey(), e.getValue().getAsJsonObject());
        for (JsonObject u : objects(coll(USERS)))
            if (str(u.get("_token")) != null) tokens.put(str(u.get("_token")), str(u.get("userid")));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) with the data under dataDir. */
    public static BackendServer start(int port, File dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** args: [port (default 8080)] [data dir (default stubs/backend/data)] */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/backend/data"));
        System.out.println("backend stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    private void load(File root, File f) throws IOException {
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new Date());
        File[] list = f.listFiles();
        if (list == null) throw new IOException("no data dir: " + f);
        for (File c : list) {
            if (c.isDirectory()) load(root, c);
            else if (c.getName().endsWith(".json")) {
                String key = root.toPath().relativize(c.toPath()).toString().replace('\\', '/');
                data.put(key.substring(0, key.length() - 5),
                        JsonParser.parseString(new String(Files.readAllBytes(c.toPath()), StandardCharsets.UTF_8).replace("{month}", month)));
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String type = "application/json;charset=utf-8", out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            File doc = new File(dataDir, path);
            if (path.startsWith("/files/") && !path.contains("..") && doc.isFile()) { // a document's bytes
                byte[] b = Files.readAllBytes(doc.toPath());
                ex.sendResponseHeaders(200, b.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(b); }
                return;
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            Map<String, JsonElement> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            if (path.endsWith(".asmx")) {
                type = "application/soap+xml;charset=utf-8";
                synchronized (this) { out = soap(path, text, ex.getRequestHeaders().getFirst("SOAPAction")); }
            } else {
                String file = null;
                if (ct.startsWith("multipart/")) file = multipart(raw, ct, p);
                else if (text.startsWith("{"))
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) p.put(e.getKey(), e.getValue());
                else if (!text.isEmpty() && !text.startsWith("[")) form(text, p); // a JSON array body: each()
                synchronized (this) {
                    out = GSON.toJson(text.startsWith("[") ? each(path, p, JsonParser.parseString(text).getAsJsonArray()) : answer(path, p, file));
                }
            }
        } catch (Exception e) {
            out = GSON.toJson(res("500", false, "stand-in error: " + e, null));
        }
        byte[] b = out.replace("{backend}", "http://127.0.0.1:" + port()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /** A JSON array body (e.g. a batch of checks): each object element is answered as one request; the last answer counts. */
    private JsonObject each(String path, Map<String, JsonElement> p, JsonArray body) {
        JsonObject r = ok(new JsonPrimitive("操作成功"));
        for (JsonElement e : body) {
            if (!e.isJsonObject()) continue;
            Map<String, JsonElement> q = new LinkedHashMap<>(p);
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) q.put(x.getKey(), x.getValue());
            r = answer(path, q, null);
        }
        return r;
    }

    private static void form(String s, Map<String, JsonElement> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), new JsonPrimitive(URLDecoder.decode(v, StandardCharsets.UTF_8)));
        }
    }

    /** Text parts go into p; returns the file name of the (last) file part, or null. */
    private static String multipart(byte[] raw, String ct, Map<String, JsonElement> p) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return null;
        String body = new String(raw, StandardCharsets.ISO_8859_1), file = null;
        for (String part : body.split(Pattern.quote("--" + bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4).replaceAll("\r\n$", "");
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (f.find()) file = f.group(1).isEmpty() ? "file" : f.group(1);
            else if (n.find()) p.put(n.group(1), new JsonPrimitive(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
        }
        return file;
    }

    // ---------------------------------------------------------------- JSON hosts

    private JsonObject answer(String path, Map<String, JsonElement> p, String file) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        int slash = key.lastIndexOf('/');
        String dir = slash < 0 ? "" : key.substring(0, slash), name = key.substring(slash + 1);
        String token = str(p.remove("token")), me = token == null ? null : tokens.get(token);
        if ((token != null && me == null) || (token == null && path.startsWith("/home/") && !open.contains(path)))
            return res("401", false, "登录已过期，请重新登录", null);
        return serve(key, dir, name, p, file, me);
    }

    /** Answers the call at key (dir/name) for the user me (the token's, already checked). */
    private JsonObject serve(String key, String dir, String name, Map<String, JsonElement> p, String file, String me) {
        String path = "/" + key;
        JsonObject verb = rules.getOrDefault(key, new JsonObject()); // this path's own rules
        if (verb.has("one")) { // [collection, {param: record field}, answer field]: that field of the first record holding the params
            JsonArray one = verb.getAsJsonArray("one");
            for (JsonObject o : objects(coll(one.get(0).getAsString())))
                if (one.get(1).getAsJsonObject().entrySet().stream().allMatch(m -> str(p.get(m.getKey())) != null
                        && Objects.equals(str(p.get(m.getKey())), str(o.get(m.getValue().getAsString())))))
                    return ok(o.get(one.get(2).getAsString()));
            return ok(new JsonPrimitive(""));
        }
        if (dir.equals(USERS)) {
            JsonObject r = account(name, p, me);
            if (r != null) return r;
        }
        if (key.equals(PAPER + "submitUserTestPaper")) return grade(p, me);
        JsonElement fixed = data.get(key);
        String shared = fixed != null && fixed.isJsonObject() ? str(fixed.getAsJsonObject().get("_collection")) : null;
        if (shared != null) fixed = coll(shared); // this path uses that collection
        if (fixed != null && !fixed.isJsonArray()) {
            if (!verb.has("sum") || !fixed.isJsonObject()) return ok(fixed);
            JsonObject body = fixed.deepCopy().getAsJsonObject();
            sum(body, verb, me);
            return ok(body);
        }
        JsonArray coll = fixed != null ? fixed.getAsJsonArray() : coll(dir);
        String idKey = idKey(coll);
        JsonObject rule = fixed == null || shared != null ? rules.getOrDefault(shared != null ? shared : dir, new JsonObject()) : new JsonObject();
        if (file != null) {
            JsonObject rec = new JsonObject();
            p.forEach(rec::add);
            String id = nextId(coll, idKey);
            rec.addProperty(idKey, Long.parseLong(id));
            rec.addProperty("fileName", file);
            rec.addProperty("url", "/upload/" + id + "/" + file);
            derive(rec, rule, me, true, p.keySet());
            coll.add(rec);
            JsonElement to = obj(rule, "attach").get(Objects.toString(str(p.get("fileType")), "")); // [collection, field]
            for (JsonObject o : to == null ? new ArrayList<JsonObject>() : objects(coll(to.getAsJsonArray().get(0).getAsString())))
                if (Objects.equals(str(o.get("id")), str(p.get("mainId")))) {
                    String f = to.getAsJsonArray().get(1).getAsString();
                    if (o.has(f) && o.get(f).isJsonArray()) {
                        JsonObject a = new JsonObject();
                        for (String k : new String[]{"id", "fileType", "mainId"}) a.add(k, rec.get(k));
                        a.add("fileUrl", rec.get("url"));
                        o.getAsJsonArray(f).add(a);
                    } else o.add(f, rec.get("url"));
                }
            return ok(rec.get("url"));
        }
        if (READ.matcher(name).matches()) {
            boolean single = !name.contains("List") && (SINGLE.matcher(name).matches()
                    || ID_PARAMS.stream().anyMatch(k -> str(p.get(k)) != null));
            for (JsonElement k : list(rule, "mine")) if ("1".equals(str(p.get(k.getAsString())))) p.put(k.getAsString(), new JsonPrimitive(me));
            Map<String, String> months = new HashMap<>();
            for (JsonElement k : list(rule, "month")) {
                String v = str(p.remove(k.getAsString()));
                if (v != null && v.length() >= 7) months.put(k.getAsString(), v.substring(0, 7));
            }
            JsonElement caller = verb.get("caller"); // this path answers the records that name the caller in one of these fields
            List<JsonElement> hits = new ArrayList<>();
            for (JsonElement e : coll)
                if (matches(e, p, single ? idKey : null) && mine(e, me, false)
                        && (caller == null || e.isJsonObject() && holds(e.getAsJsonObject(), caller, me)) && months.entrySet().stream().allMatch(m ->
                        !e.isJsonObject() || str(e.getAsJsonObject().get(m.getKey())) == null || str(e.getAsJsonObject().get(m.getKey())).startsWith(m.getValue())))
                    hits.add(e);
            if (!single) return ok(GSON.toJsonTree(hits));
            if (ID_PARAMS.stream().anyMatch(k -> "0".equals(str(p.get(k))))) // a new form: data/<path>/0.json, else {}
                return ok(data.getOrDefault(key + "/0", new JsonObject()));
            return hits.isEmpty() ? res("404", false, "记录不存在", null) : ok(hits.get(0));
        }
        // write
        JsonArray each = verb.has("each") ? verb.getAsJsonArray("each") : null; // [list param, record field]: a record per element
        if (each != null && p.get(each.get(0).getAsString()) instanceof JsonArray) {
            JsonObject r = ok(new JsonPrimitive("操作成功"));
            String f = each.get(1).getAsString();
            for (JsonElement x : p.remove(each.get(0).getAsString()).getAsJsonArray()) {
                String uid = str(x.isJsonObject() ? x.getAsJsonObject().get(f) : x);
                Map<String, JsonElement> q = new LinkedHashMap<>(p);
                q.put(f, new JsonPrimitive(uid));
                r = serve(key, dir, name, q, null, uid); // filed as that user's own
            }
            return r;
        }
        String idParam = null, idVal = null;
        for (String k : new String[]{idKey, "id", "ID", "orderId", "ids"})
            if (idVal == null && str(p.get(k)) != null) { idParam = k; idVal = str(p.get(k)); }
        if (idVal == null && dir.equals(USERS)) idVal = me;
        if (objects(coll).isEmpty() && "ID".equals(idParam)) idKey = "ID";
        String l = name.toLowerCase();
        if (l.startsWith("del") || l.startsWith("remove") || l.startsWith("clear")) {
            Set<String> ids = idVal == null ? null : new HashSet<>(Arrays.asList(idVal.split(",")));
            for (Iterator<JsonElement> it = coll.iterator(); it.hasNext(); ) {
                JsonElement e = it.next();
                if (ids != null ? e.isJsonObject() && ids.contains(str(e.getAsJsonObject().get(idKey)))
                        : matches(e, p, null) && (names(e, p) || mine(e, me, true))) it.remove();
            }
            return ok(new JsonPrimitive("删除成功"));
        }
        JsonObject rec = null;
        for (JsonObject o : objects(coll)) if (idVal != null && idVal.equals(str(o.get(idKey)))) rec = o;
        if (verb.has("stage")) { // [[id field, result field, rules], ...]: the first undecided stage that names the caller decides
            JsonObject stage = null;
            for (JsonElement st : verb.getAsJsonArray("stage")) {
                JsonArray a = st.getAsJsonArray();
                if (stage == null && rec != null && holds(rec, a.get(0), me) && str(rec.get(a.get(1).getAsString())) == null) stage = a.get(2).getAsJsonObject();
            }
            if (stage == null) return res("500", false, "当前无需你审核", null);
            verb = stage;
        }
        for (Map.Entry<String, JsonElement> a : obj(verb, "as").entrySet()) { // the verb's parameter stored under the stage's field
            JsonElement v = p.remove(a.getKey());
            if (v != null) p.put(a.getValue().getAsString(), v);
        }
        boolean fresh = rec == null; // a new record leaves out empty form values (e.g. hours=""), as if not sent
        if (rec == null) {
            JsonElement form = fixed == null ? newForm(dir) : null; // a new record starts as the new form
            rec = form != null ? form.deepCopy().getAsJsonObject() : new JsonObject();
            rec.remove(idKey);
            if (idVal == null || idVal.equals("0")) rec.addProperty(idKey, Long.parseLong(nextId(coll, idKey)));
            else rec.addProperty(idKey, idVal);
            coll.add(rec);
        }
        JsonObject before = rec.deepCopy(); // as it stood before this write (the step it was at)
        for (Map.Entry<String, JsonElement> e : p.entrySet())
            if (!e.getKey().equals(idParam) && !e.getKey().startsWith("_") && !(fresh && "".equals(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null)))
                rec.add(e.getKey(), e.getValue());
        derive(rec, rule, me, fresh, p.keySet());
        if (verb.size() > 0) derive(rec, verb, me, true, p.keySet()); // what this verb sets, as on a new record
        for (JsonElement lg : verb.has("log") ? array(verb.get("log")) : new JsonArray()) { // {to: collection | in: list field, id?, need?, fields, copy, names/time...}
            JsonObject log = lg.getAsJsonObject();
            String need = log.has("need") ? str(at(rec, log.get("need").getAsString(), rec)) : "";
            if (need == null || need.equals("0")) continue; // nothing to log
            if (log.has("in") && !(rec.get(log.get("in").getAsString()) instanceof JsonArray)) rec.add(log.get("in").getAsString(), new JsonArray());
            JsonArray rows = log.has("to") ? coll(log.get("to").getAsString()) : rec.getAsJsonArray(log.get("in").getAsString());
            JsonObject row = new JsonObject();
            String rowId = log.has("id") ? log.get("id").getAsString() : idKey(rows);
            row.addProperty(rowId, Long.parseLong(nextId(rows, rowId)));
            for (Map.Entry<String, JsonElement> f : obj(log, "fields").entrySet()) put(row, f.getKey(), at(before, f.getValue().getAsString(), rec));
            for (Map.Entry<String, JsonElement> f : obj(log, "copy").entrySet()) put(row, f.getKey(), at(rec, f.getValue().getAsString(), rec));
            derive(row, log, me, true, row.keySet());
            rows.add(row);
        }
        return ok(new JsonPrimitive(idAnswers.contains(path) ? str(rec.get(idKey)) : "操作成功"));
    }

    /**
     * What the company server sets on a record written to a collection with rules (_rules.json): on a
     * new record the caller's own fields (writer), the time (time), its first state (first), copies
     * (also), a leave's date and days (leave) and lists built from its lists (rows); for the id fields
     * that it was given (all, when new), the names of the users they hold (names) and the values that
     * come with a code picked from a list (picks).
     */
    private void derive(JsonObject rec, JsonObject rule, String me, boolean fresh, Set<String> given) {
        for (JsonObject u : objects(coll(USERS)))
            if (fresh && Objects.equals(str(u.get("userid")), me))
                for (Map.Entry<String, JsonElement> w : obj(rule, "writer").entrySet()) put(rec, w.getKey(), u.get(w.getValue().getAsString()));
        if (fresh) {
            for (Map.Entry<String, JsonElement> t : obj(rule, "time").entrySet())
                rec.addProperty(t.getKey(), new java.text.SimpleDateFormat(t.getValue().getAsString()).format(new Date()));
            for (Map.Entry<String, JsonElement> f : obj(rule, "first").entrySet()) rec.add(f.getKey(), f.getValue().deepCopy());
            for (Map.Entry<String, JsonElement> f : obj(rule, "also").entrySet()) put(rec, f.getKey(), rec.get(f.getValue().getAsString()));
        }
        for (Map.Entry<String, JsonElement> n : obj(rule, "names").entrySet())
            for (JsonObject u : objects(coll(USERS)))
                if ((fresh || given.contains(n.getKey())) && Objects.equals(str(rec.get(n.getKey())), str(u.get("userid")))) rec.add(str(n.getValue()), u.get("name"));
        for (Map.Entry<String, JsonElement> k : obj(rule, "picks").entrySet()) {
            if (!fresh && !given.contains(k.getKey())) continue;
            // [the picker list (its data key, or the list itself), its key field, {record field: list field}, {list field: value}?]
            JsonArray pick = k.getValue().getAsJsonArray();
            JsonElement c = rec; // "list.field": the field of the list's first element (e.g. its main director)
            for (String f : k.getKey().split("\\."))
                c = c == null ? null : c.isJsonArray() ? (c.getAsJsonArray().size() > 0 ? c.getAsJsonArray().get(0).getAsJsonObject().get(f) : null)
                        : c.isJsonObject() ? c.getAsJsonObject().get(f) : null;
            String code = str(c);
            JsonObject only = pick.size() > 3 ? pick.get(3).getAsJsonObject() : new JsonObject();
            for (JsonObject o : objects(pick.get(0).isJsonArray() ? pick.get(0).getAsJsonArray() : coll(pick.get(0).getAsString())))
                if (code != null && str(o.get(pick.get(1).getAsString())) != null && eq(str(o.get(pick.get(1).getAsString())), code)
                        && only.entrySet().stream().allMatch(x -> Objects.equals(str(o.get(x.getKey())), str(x.getValue()))))
                    for (Map.Entry<String, JsonElement> f : pick.get(2).getAsJsonObject().entrySet()) put(rec, f.getKey(), o.get(f.getValue().getAsString()));
        }
        for (Map.Entry<String, JsonElement> w : obj(rule, "when").entrySet()) { // {field: {value: {field: value}}}
            JsonElement then = (fresh || given.contains(w.getKey())) ? w.getValue().getAsJsonObject().get(Objects.toString(str(rec.get(w.getKey())), "")) : null;
            if (then != null) for (Map.Entry<String, JsonElement> f : then.getAsJsonObject().entrySet()) rec.add(f.getKey(), f.getValue().deepCopy());
        }
        if (fresh && rule.has("leave")) leave(rec);
        if (fresh) sum(rec, rule, null);
        JsonObject mark = obj(rule, "mark"); // {to: collection | in: list field, match: {its field: this record's field}, copy: {its field: this record's field}, writer/time/first...}
        JsonElement marked = mark.has("to") ? coll(mark.get("to").getAsString()) : mark.has("in") ? rec.get(mark.get("in").getAsString()) : null;
        if (marked != null && marked.isJsonArray())
            for (JsonObject o : objects(marked.getAsJsonArray()))
                if (obj(mark, "match").entrySet().stream().anyMatch(m -> str(rec.get(m.getValue().getAsString())) != null
                        && Objects.equals(str(o.get(m.getKey())), str(rec.get(m.getValue().getAsString()))))) {
                    for (Map.Entry<String, JsonElement> c : obj(mark, "copy").entrySet()) put(o, c.getKey(), rec.get(c.getValue().getAsString()));
                    derive(o, mark, me, true, Collections.emptySet());
                }
        for (Map.Entry<String, JsonElement> r : fresh ? obj(rule, "rows").entrySet() : Collections.<Map.Entry<String, JsonElement>>emptySet()) {
            JsonObject spec = r.getValue().getAsJsonObject(); // {from: list field, fields: {row field: element field}, weekday?: date field, picks...}
            JsonArray rows = new JsonArray();
            JsonElement from = rec.get(spec.get("from").getAsString());
            for (JsonObject e : from != null && from.isJsonArray() ? objects(from.getAsJsonArray()) : new ArrayList<JsonObject>()) {
                JsonObject row = new JsonObject();
                for (Map.Entry<String, JsonElement> f : obj(spec, "fields").entrySet()) put(row, f.getKey(), e.get(f.getValue().getAsString()));
                if (spec.has("weekday")) // 1 = Sunday .. 7 = Saturday
                    row.addProperty("weekday", java.time.LocalDate.parse(str(e.get(spec.get("weekday").getAsString())).substring(0, 10)).getDayOfWeek().getValue() % 7 + 1);
                derive(row, spec, me, true, row.keySet());
                rows.add(row);
            }
            rec.add(r.getKey(), rows);
        }
    }

    /**
     * The sum rule ({field: {from, owner, value, date, period, per?}}): into each field, the total of the
     * value field ("1.5天", "2.5小时": its number divided by per's divisor for its unit) of the owner's
     * records in collection from whose date field falls in the current period ("yyyy-MM": this month);
     * the owner is me, or (null) the one that the target record names in its owner field.
     */
    private void sum(JsonObject target, JsonObject rule, String me) {
        JsonElement sums = rule.get("sum"); // or the name of the collection whose sum rule it counts
        if (sums != null && sums.isJsonPrimitive()) sums = rules.get(sums.getAsString()).get("sum");
        for (Map.Entry<String, JsonElement> s : sums == null ? new JsonObject().entrySet() : sums.getAsJsonObject().entrySet()) {
            JsonObject spec = s.getValue().getAsJsonObject();
            String owner = me != null ? me : str(target.get(spec.get("owner").getAsString()));
            String now = new java.text.SimpleDateFormat(spec.get("period").getAsString()).format(new Date());
            double total = 0;
            for (JsonObject o : objects(coll(spec.get("from").getAsString()))) {
                Matcher m = Pattern.compile("([0-9.]+)(.*)").matcher(Objects.toString(str(o.get(spec.get("value").getAsString())), ""));
                if (owner != null && owner.equals(str(o.get(spec.get("owner").getAsString())))
                        && Objects.toString(str(o.get(spec.get("date").getAsString())), "").startsWith(now) && m.matches())
                    total += Double.parseDouble(m.group(1)) / (obj(spec, "per").has(m.group(2)) ? obj(spec, "per").get(m.group(2)).getAsDouble() : 1);
            }
            target.addProperty(s.getKey(), total);
        }
    }

    /**
     * A new leave's dateString and daysString, as the stored leaves show them: by the hour (timeFlag
     * "0") "D1 HH:mm 至 D2 HH:mm" and "2.5小时"; else "D1 上午" for one half day, or "D1 上午 至 D2 下午",
     * and the days between the two dates plus 0.5 (one half), 1.0 (上午 to 下午) or 0 (下午 to 上午); a
     * 调休 (timeFlag "2") is 1.0 天 for 全天 (3), else 0.5.
     */
    private static void leave(JsonObject rec) {
        String b = Objects.toString(str(rec.get("beginDatetime")), ""), e = Objects.toString(str(rec.get("endDatetime")), b);
        if (b.length() < 10) return;
        String[] ap = {"", "上午", "下午", "全天"};
        int ba = rec.has("beginAP") ? rec.get("beginAP").getAsInt() : 1, ea = rec.has("endAP") ? rec.get("endAP").getAsInt() : ba;
        if ("0".equals(str(rec.get("timeFlag")))) {
            rec.addProperty("dateString", b.substring(0, Math.min(16, b.length())) + " 至 " + e.substring(0, Math.min(16, e.length())));
            rec.addProperty("daysString", rec.get("hours").getAsDouble() + "小时");
            return;
        }
        String d1 = b.substring(0, 10), d2 = e.substring(0, 10);
        rec.addProperty("dateString", d1.equals(d2) && ba == ea ? d1 + " " + ap[ba] : d1 + " " + ap[ba] + " 至 " + d2 + " " + ap[ea]);
        double days = "2".equals(str(rec.get("timeFlag"))) ? (ba == 3 ? 1.0 : 0.5)
                : java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(d1), java.time.LocalDate.parse(d2))
                + (ea == ba ? 0.5 : ea - ba == 1 ? 1.0 : 0);
        rec.addProperty("daysString", days + "天");
    }

    /**
     * A submitted test paper, graded: each answer against its question's "answer" in
     * getTestPaperList (right: the question's score, else 0), passScore from the paper's settings;
     * kept in the user's papers and answered as one of them.
     */
    private JsonObject grade(Map<String, JsonElement> p, String me) {
        String docId = str(p.get("docId"));
        JsonArray items = new JsonArray(), papers = coll(PAPER + "userPaper");
        String id = nextId(papers, "id");
        double sum = 0, pass = 0;
        for (JsonObject set : objects(coll(PAPER + "getTrainTestPaperSet")))
            if (Objects.equals(docId, str(set.get("docId"))) && set.has("passScore")) pass = set.get("passScore").getAsDouble();
        for (JsonElement a : p.get("answerList").getAsJsonArray()) {
            String qid = str(a.getAsJsonObject().get("testPaperId")), answer = str(a.getAsJsonObject().get("answer"));
            for (JsonObject q : objects(coll(PAPER + "getTestPaperList"))) {
                if (!qid.equals(str(q.get("id")))) continue;
                boolean right = Objects.equals(answer, str(q.get("answer")));
                double score = right ? q.get("score").getAsDouble() : 0;
                sum += score;
                JsonObject item = new JsonObject();
                item.addProperty("id", id + "-" + qid);
                item.addProperty("mainId", id);
                item.addProperty("testPaperId", qid);
                item.addProperty("aanswer", answer);
                item.addProperty("result", right ? "1" : "0");
                item.add("type", q.get("type"));
                item.add("title", q.get("title"));
                item.add("banswer", q.get("answer"));
                item.addProperty("score", score);
                if (q.has("itemList")) item.add("itemList", q.get("itemList"));
                items.add(item);
            }
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("id", id);
        paper.addProperty("docId", docId);
        paper.addProperty("userId", me);
        paper.addProperty("examDatetime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        paper.addProperty("sumScore", sum);
        paper.addProperty("passScore", pass);
        paper.add("itemList", items);
        papers.add(paper);
        return ok(paper);
    }

    /** The account calls under /home/user; null = not one of them (generic rules apply). */
    private JsonObject account(String name, Map<String, JsonElement> p, String me) {
        JsonObject user = null;
        for (JsonObject u : objects(coll(USERS)))
            if (me != null ? me.equals(str(u.get("userid"))) : Objects.equals(str(p.get("phone")), str(u.get("cphone")))) user = u;
        String pw = user == null ? null : str(user.get("_password"));
        switch (name) {
            case "login":
                if (user == null || !Objects.equals(str(user.get("_varcode")), str(p.get("varcode"))))
                    return res("500", false, "手机号或验证码错误", null);
                String t = str(user.get("_token"));
                if (t == null) t = "t" + UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, str(user.get("userid")));
                return ok(new JsonPrimitive(t));
            case "sendSMS":
                return user == null ? res("500", false, "该手机号未注册", null) : ok(new JsonPrimitive("验证码已发送"));
            case "getUserInfo":
                return user == null ? res("401", false, "登录已过期，请重新登录", null) : ok(user);
            case "isPasswordNull":
                return pw == null || pw.isEmpty() ? res("500", false, "未设置密码", null) : ok(new JsonPrimitive("已设置密码"));
            case "checkPassword":
                return pw != null && pw.equals(str(p.get("oldPassword"))) ? ok(new JsonPrimitive("密码正确")) : res("500", false, "密码错误", null);
            case "setPassword": case "reSetPassword": case "updatePassword":
                if (user == null) return res("401", false, "登录已过期，请重新登录", null);
                if (name.equals("updatePassword") && !Objects.equals(pw, str(p.get("oldPassword"))))
                    return res("500", false, "原密码错误", null);
                if (name.equals("reSetPassword") && !Objects.equals(str(user.get("_varcode")), str(p.get("varCode"))))
                    return res("500", false, "验证码错误", null);
                user.addProperty("_password", str(p.get("newPassword")));
                return ok(new JsonPrimitive("密码设置成功"));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- SOAP

    private String soap(String path, String xml, String action) {
        Matcher m = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?(\\w+)[^>]*?(/>|>(.*?)</(?:\\w+:)?\\1>)", Pattern.DOTALL).matcher(xml);
        String op = m.find() ? m.group(1) : Objects.toString(action, "").replaceAll("[\"']", "").replaceAll(".*/", "");
        Map<String, JsonElement> p = new LinkedHashMap<>();
        if (m.group(3) != null) {
            Matcher c = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(m.group(3));
            while (c.find()) p.put(c.group(1), new JsonPrimitive(c.group(2).replace("&lt;", "<").replace("&gt;", ">")
                    .replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&"))); // XML text, as RequestUtil escapes it
        }
        JsonElement d = data.get(path.substring(1) + "/" + op);
        String json;
        if (d == null) json = "[]";
        else if (d.isJsonObject() && d.getAsJsonObject().has("_one")) { // one object: the first matching record, else {}
            JsonElement one = new JsonObject();
            for (JsonElement e : d.getAsJsonObject().getAsJsonArray("_one")) if (matches(e, p, null)) { one = e; break; }
            json = GSON.toJson(clean(one));
        } else if (!d.isJsonArray()) json = GSON.toJson(clean(d));
        else {
            JsonArray hits = new JsonArray();
            for (JsonElement e : d.getAsJsonArray()) if (matches(e, p, null)) hits.add(clean(e));
            json = GSON.toJson(hits);
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>"
                + "<" + op + "Response xmlns=\"http://tempuri.org/\"><" + op + "Result>" + json + "</" + op + "Result></"
                + op + "Response></soap:Body></soap:Envelope>";
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray coll(String key) {
        JsonElement e = data.get(key);
        if (e == null || !e.isJsonArray()) data.put(key, e = new JsonArray());
        return e.getAsJsonArray();
    }

    private static JsonArray list(JsonObject rule, String name) {
        return rule.has(name) ? rule.getAsJsonArray(name) : new JsonArray();
    }

    /** Sets field to value, unless there is none (a field the source lacks stays unset, as the app's defaults expect). */
    private static void put(JsonObject o, String field, JsonElement value) {
        if (value != null && !value.isJsonNull()) o.add(field, value);
    }

    private static JsonObject obj(JsonObject rule, String name) {
        return rule.has(name) ? rule.getAsJsonObject(name) : new JsonObject();
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    /** The new form of a collection: the object in data/<dir>/<read>/0.json, if there is one. */
    private JsonObject newForm(String dir) {
        for (String k : new TreeSet<>(data.keySet()))
            if (k.startsWith(dir + "/") && k.endsWith("/0") && k.substring(dir.length() + 1).split("/").length == 2
                    && data.get(k).isJsonObject()) return data.get(k).getAsJsonObject();
        return null;
    }

    /** False if the record is another user's own ("_owner"); strict: true only if it is me's own. */
    private static boolean mine(JsonElement e, String me, boolean strict) {
        JsonElement o = e.isJsonObject() ? e.getAsJsonObject().get("_owner") : null;
        return o == null ? !strict : Objects.equals(str(o), me);
    }

    private static String idKey(JsonArray coll) {
        for (JsonObject o : objects(coll))
            for (String k : new String[]{"id", "ID", "userid"}) if (o.has(k)) return k;
        return "id";
    }

    private static String nextId(JsonArray coll, String idKey) {
        long max = 0;
        for (JsonObject o : objects(coll))
            try { max = Math.max(max, (long) Double.parseDouble(str(o.get(idKey)))); } catch (Exception ignored) { }
        return String.valueOf(max + 1);
    }

    /**
     * Every parameter that names a primitive field of the record must equal it. The id parameters
     * (id, ID, orderId, ids) count only in a one-record read (idKey set): one of their comma-separated
     * values must equal the record's id field. Non-object records always match. A private field "_k"
     * of the record, if there is one, is matched instead of k (null: k never filters that record; an
     * array: any of its values, e.g. "_cName": the keywords a search by cName finds the record by). An id parameter also filters a list read by the record's "_k" field, if it has one
     * (e.g. a step record's "_ID": the deduction it belongs to).
     */
    private static boolean matches(JsonElement e, Map<String, JsonElement> p, String idKey) {
        if (!e.isJsonObject()) return true;
        JsonObject o = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> q : p.entrySet()) {
            String k = q.getKey(), v = str(q.getValue());
            boolean id = ID_PARAMS.contains(k), own = o.has("_" + k);
            if (v == null || (id && idKey == null && !own)) continue;
            JsonElement f = own ? o.get("_" + k) : id ? o.get(idKey) : o.get(k); // _k: how the server matches k
            if (own && f.isJsonArray()) { // any of these values
                boolean any = false;
                for (JsonElement x : f.getAsJsonArray()) any |= x.isJsonPrimitive() && eq(x.getAsString(), v);
                if (!any) return false;
                continue;
            }
            if (f == null || !f.isJsonPrimitive()) continue;
            if (id ? !Arrays.asList(v.split(",")).contains(f.getAsString()) : !eq(f.getAsString(), v)) return false;
        }
        return true;
    }

    /**
     * True if one of the fields (a name, or an array of names) holds the userid me: as its value, or as an
     * element of its list (an id, or an object's userid / userId / id).
     */
    private static boolean holds(JsonObject o, JsonElement fields, String me) {
        for (JsonElement f : array(fields)) {
            for (JsonElement x : array(o.get(f.getAsString()))) {
                if (x != null && x.isJsonObject())
                    for (String k : new String[]{"userid", "userId", "id"}) if (x.getAsJsonObject().has(k)) { x = x.getAsJsonObject().get(k); break; }
                if (me != null && str(x) != null && eq(me, str(x))) return true;
            }
        }
        return false;
    }

    /**
     * The value at path in o: "a.b" is field b of field a; "a[k=f]" the element of list a whose field k
     * equals top's field f (e.g. "LstStepOperator[ID=iOptId].cName": the name of the chosen operation).
     */
    private static JsonElement at(JsonObject o, String path, JsonObject top) {
        JsonElement c = o;
        for (String seg : path.split("\\.")) {
            Matcher m = Pattern.compile("(\\w+)(?:\\[(\\w+)=(\\w+)])?").matcher(seg);
            if (c == null || !c.isJsonObject() || !m.matches()) return null;
            c = c.getAsJsonObject().get(m.group(1));
            if (m.group(2) == null) continue;
            JsonElement hit = null;
            for (JsonObject x : c != null && c.isJsonArray() ? objects(c.getAsJsonArray()) : new ArrayList<JsonObject>())
                if (str(x.get(m.group(2))) != null && str(top.get(m.group(3))) != null && eq(str(x.get(m.group(2))), str(top.get(m.group(3))))) hit = x;
            c = hit;
        }
        return c;
    }

    /** e itself if an array, else an array of e alone. */
    private static JsonArray array(JsonElement e) {
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** True if at least one parameter names a field of the record (so a bare delete removes nothing). */
    private static boolean names(JsonElement e, Map<String, JsonElement> p) {
        return e.isJsonObject() && p.keySet().stream().anyMatch(k -> e.getAsJsonObject().has(k) && str(p.get(k)) != null);
    }

    /** a equals b, as strings or numbers, or is one of a comma-separated b's parts. */
    private static boolean eq(String a, String b) {
        if (a.equals(b) || b.contains(",") && Arrays.asList(b.split(",")).contains(a)) return true;
        try { return Double.parseDouble(a) == Double.parseDouble(b); } catch (NumberFormatException x) { return false; }
    }

    private static String str(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return null;
        String s = e.getAsString();
        return s.isEmpty() ? null : s;
    }

    /** A copy without the private ("_"-prefixed) fields, at any depth. */
    private static JsonElement clean(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(clean(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
            if (!x.getKey().startsWith("_")) o.add(x.getKey(), clean(x.getValue()));
        return o;
    }

    private static JsonObject ok(JsonElement body) { return res("200", true, "", body); }

    private static JsonObject res(String code, boolean success, String message, JsonElement body) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("success", success);
        r.addProperty("message", message);
        r.add("body", body == null ? JsonNull.INSTANCE : clean(body));
        return r;
    }
}
