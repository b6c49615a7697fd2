package server;

import com.google.gson.JsonArray;

import java.util.Collection;
import java.util.List;

/** What a handler answers: the fields of ResultBean (the outer code and message follow code and message). */
final class Res {
    int code = Server.OK;
    Object result;
    int totalCount;
    String message = "";
    String relatedId = "";
    String relatedName = "";

    static Res ok(Object result) {
        Res r = new Res();
        r.result = result;
        if (result instanceof Collection) {
            r.totalCount = ((Collection<?>) result).size();
        } else if (result instanceof JsonArray) {
            r.totalCount = ((JsonArray) result).size();
        }
        return r;
    }

    static Res yes() {
        return ok(Boolean.TRUE);
    }

    /** A refused Boolean call: result false and the text the app shows. */
    static Res no(String message) {
        return ok(Boolean.FALSE).msg(message);
    }

    /** An object call that found nothing: result null and the text the app shows. */
    static Res none(String message) {
        return ok(null).msg(message);
    }

    static Res error(int code, String message) {
        Res r = none(message);
        r.code = code;
        return r;
    }

    /**
     * One page of rows (page from 1, pageSize default 20) with totalCount = all rows. A first page
     * with no rows has no result, which is how the list screens tell an empty list; a later page
     * past the end is an empty list.
     */
    static Res page(List<?> rows, Req req) {
        int size = Math.max(1, req.i("pageSize", 20));
        int from = (Math.max(1, req.i("page", 1)) - 1) * size;
        Res r = ok(rows.isEmpty() && from == 0 ? null
                : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
        r.totalCount = rows.size();
        return r;
    }

    Res msg(String message) {
        this.message = message;
        return this;
    }

    Res id(Object relatedId) {
        this.relatedId = String.valueOf(relatedId);
        return this;
    }

    Res name(String relatedName) {
        this.relatedName = relatedName;
        return this;
    }
}
