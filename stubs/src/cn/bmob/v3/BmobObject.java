// Stand-in for the Bmob SDK: save() posts the object's public fields as JSON to the Bmob REST
// host, in the table named after the class, and reports the new objectId.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class BmobObject {
    public static final String HOST = "https://api.bmob.cn/1/classes/";

    public void save(SaveListener<String> listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject json = new JSONObject();
                for (Field field : getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        json.put(field.getName(), field.get(this));
                    }
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(HOST + getClass().getSimpleName()).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() / 100 != 2) {
                    throw new Exception("HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                String objectId = new JSONObject(body.toString("UTF-8")).getString("objectId");
                handler.post(() -> listener.done(objectId, null));
            } catch (Exception e) {
                // The failure carries only a message. The SDK's BmobException also has an error
                // code (getErrorCode), which this stub never sets.
                handler.post(() -> listener.done(null, new BmobException(e.toString())));
            }
        }).start();
    }
}
