/*
 * Serves a MockWebServer's requests from an in-memory set of users, changing it as calls come in.
 * dispatch reads the path and the form fields, finds the caller and the called girl, and wraps
 * each result in a code, msg and data reply. dispatch is synchronized, so requests update users
 * and rooms one at a time.
 */
package backend;

import com.google.gson.*;

import java.util.*;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.*;

/** Stand-in for the app's backend: answers each path from an in-memory store. */
public class Backend extends Dispatcher {
    /**
     * Keyed by the userId as a string; insertion order is id order, so page() lists in id order.
     */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /**
     * Room number handed out by each successful /call: 100, then 101, and so on.
     */
    private int rooms = 100;

    // 1 a man following 2 and 4; girls 2-4 authenticated (state 0 offline, 1 waiting, 2 busy), 5 and 6 not
    public Backend() {
        for (String user : ("{nick:Mike,sex:1,auth:0,phone:'138',follows:[2,4]};{nick:Ann,sex:2,auth:2,state:1};{nick:Bea,sex:2,auth:2,state:2};"
                + "{nick:Cat,sex:2,auth:2,state:0};{nick:Dee,sex:2,auth:0,phone:''};{nick:Eve,sex:2,auth:0,phone:'136'}").split(";"))
            add(JsonParser.parseString(user).getAsJsonObject());
    }

    private JsonObject add(JsonObject user) {
        // size()+1 gives the six seeded users ids 1 to 6; ids stay unique only because no user is
        // ever removed.
        user.addProperty("userId", users.size() + 1);
        users.put(user.get("userId").getAsString(), user);
        return user;
    }

    // The authenticated girls among these ids (all when null), two a page
    private JsonArray page(HttpUrl form, JsonArray ids) {
        JsonArray girls = new JsonArray();
        // Pages start at 1, and n counts only the girls that match, so page 1 gets matches 0 and
        // 1. /hotList page 1 gives Ann (2) and Bea (3), page 2 gives Cat (4), and page 3 is empty.
        int page = Integer.parseInt(form.queryParameter("page")), n = 0;
        for (JsonObject girl : users.values()) {
            // Both sides are JSON numbers, so Mike's follows [2,4] match Ann and Cat.
            if ((ids == null || ids.contains(girl.get("userId"))) && girl.get("auth").getAsInt() == 2 && n++ / 2 == page - 1) girls.add(girl);
        }
        return girls;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        // Adding the body as a query string lets GET query fields and form-encoded body fields
        // both be read with queryParameter.
        HttpUrl form = HttpUrl.get("http://localhost:8765" + request.getPath() + "?" + request.getBody().readUtf8());
        // These are null when the id is absent or unknown, and the cases that use them then throw.
        JsonObject me = users.get(form.queryParameter("userId")), girl = users.get(form.queryParameter("serveId"));
        Object data = null;
        switch (form.encodedPath()) {
            case "/config":
                data = "[{image:'" + form.resolve("/banner1.png") + "'},{image:'" + form.resolve("/banner2.png") + "'}]";
                break;
            case "/autoLogin":
                // An unknown caller is registered as a new man; the first one gets id 7.
                data = me != null ? me : add(JsonParser.parseString("{nick:new,sex:1,auth:0}").getAsJsonObject());
                break;
            case "/upDate":
                data = "{url:'" + form.resolve("/app.apk") + "',versionCode:1}";
                break;
            case "/sendMedia":
                data = "'" + form.resolve("/hot.mp4") + "'";
                break;
            case "/startWaiting":
                me.addProperty("state", 1);
                break;
            case "/authCheck":
                // Dee (empty phone) gets code 1, and Eve moves to auth 1; that is not 2, so she
                // still stays out of the lists.
                if (me.get("phone").getAsString().isEmpty()) return answer(1, "\u8bf7\u5148\u7ed1\u5b9a\u624b\u673a", null);
                me.addProperty("auth", 1);
                data = me;
                break;
            case "/bindPhone":
                me.addProperty("phone", form.queryParameter("phone"));
                data = me;
                break;
            case "/userInfo":
                data = users.get(form.queryParameter("tUserId"));
                break;
            case "/hotList":
                data = page(form, null);
                break;
            case "/attenList":
                data = page(form, me.getAsJsonArray("follows"));
                break;
            case "/call":
                // Only a waiting girl can take a call; otherwise the reply carries her current
                // state. Ann's first call gets room 100 and makes her busy, so a second call fails
                // with 2.
                if (girl.get("state").getAsInt() != 1) return answer(1, "\u6682\u65f6\u65e0\u6cd5\u63a5\u542c", girl.get("state"));
                girl.addProperty("state", 2);
                data = rooms++;
                break;
            case "/avBegin":
                data = form.queryParameter("roomId");
                break;
            case "/heart":
            case "/evaluate":
                break;
            default:
                return new MockResponse().setResponseCode(404);
        }
        return answer(0, "", data);
    }

    private MockResponse answer(int code, String msg, Object data) {
        // The data goes in through its toString, so JsonObjects come out as JSON, the prepared
        // strings go in as written, and null gives data:null.
        return new MockResponse().setBody("{code:" + code + ",msg:'" + msg + "',data:" + data + "}");
    }
}
