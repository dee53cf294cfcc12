/*
 * Makes one request from the command line, using the first argument as the URL and an optional
 * second argument as the previous ETag. Each callback prints a single line: the ETag and body text
 * on success, or a fixed word for not-modified or error.
 */
import com.yandex.metrica.networktasks.api.CacheControlHttpsConnectionPerformer;

public class Example {

    public static void main(String[] args) {
        new CacheControlHttpsConnectionPerformer().performRequest(args[0], new CacheControlHttpsConnectionPerformer.Client() {
            public String getOldETag() {
                return args.length > 1 ? args[1] : null;
            }

            public void onError() {
                System.out.println("error");
            }

            public void onNotModified() {
                System.out.println("not modified");
            }

            public void onResponse(String eTag, byte[] body) {
                System.out.println(eTag + " " + new String(body));
            }
        });
    }
}
