package network;

import android.os.Handler;
import android.os.Looper;

import app.ui.AppPrefs;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's HTTP service: one Retrofit service over OkHttp. Each call takes the full URL the caller
 * names and returns a Call that the caller enqueues; replies reach their callback on the main thread.
 * When the system property {@code watermakercam.server} is set (e.g. http://127.0.0.1:8080), every
 * request's scheme, host and port are rewritten to it; unset, the callers' URLs stand.
 */
public final class HttpClient {

    public interface Service {
        @POST
        Call<ResponseBody> getVipFlag(@Url String url, @Body RequestBody body);

        @POST
        Call<ResponseBody> unifiedOrder(@Url String url, @Body RequestBody body);

        /** A POST without a body; the server knows the member by the token header. */
        @POST
        Call<ResponseBody> request(@Url String url);

        @POST
        Call<ResponseBody> post(@Url String url, @Body RequestBody body);
    }

    private static OkHttpClient okHttp;
    private static Service service;

    private HttpClient() {
    }

    /** The plain OkHttp client, with the server rewrite and no member token (the OCR request uses it). */
    public static synchronized OkHttpClient okHttp() {
        if (okHttp == null) {
            okHttp = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String server = System.getProperty("watermakercam.server");
                if (server != null && !server.isEmpty()) {
                    HttpUrl target = HttpUrl.get(server);
                    HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            }).build();
        }
        return okHttp;
    }

    public static synchronized Service getService() {
        if (service == null) {
            // The app's own server gets the stored member token (empty when logged out) as a header.
            OkHttpClient client = okHttp().newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("token", AppPrefs.prefs.getString("token", "")).build())).build();
            Handler main = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder().baseUrl("https://www.service.example/").client(client)
                    .callbackExecutor(main::post).build().create(Service.class);
        }
        return service;
    }

    public static Service getInstance() {
        return getService();
    }

    public static Service api() {
        return getService();
    }
}
