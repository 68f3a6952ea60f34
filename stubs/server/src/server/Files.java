/*
 * Stands in for: the rider app's backend (files and app info). Stores uploaded files in memory and
 * serves them back at files/<name> (GET); answers the version check from the seed.
 */
package server;

import java.util.Map;

class Files {
    static final String FILE_DIR = "files/";

    void register(Map<String, Req.Handler> routes) {
        routes.put(StubServer.UPLOAD_PATH, this::upload);
        routes.put("app/special_version_update.json", this::version);
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    /** Keeps part "file"; the answer is BaseBean, whose data is the file's address. */
    Object upload(Req r) {
        Object[] part = r.parts.get("file");
        if (part == null || ((byte[]) part[1]).length == 0) {
            throw Req.error("20101012", "请选择要上传的文件");
        }
        String original = (String) part[0];
        int dot = original.lastIndexOf('.');
        String name = r.store.nextNo("F") + (dot >= 0 ? original.substring(dot).toLowerCase() : "");
        r.store.fileData.put(name, (byte[]) part[1]);
        return r.store.base + FILE_DIR + name;
    }

    Object version(Req r) {
        Map<String, Object> v = r.store.appVersion;
        return Req.obj("result", "success", "appVersion", Req.obj(
                "versionEdition", ((Number) v.get("versionEdition")).intValue(),
                "versionCode", v.get("versionCode"), "versionPath", v.get("versionPath")));
    }
}
