package app.api.service;

import io.reactivex.j;

import okhttp3.P;
import okhttp3.T;

import retrofit2.b.a_2;
import retrofit2.b.n;

/**
 * 原生Post Api
 */
public interface RawPostApi {

    /**
     * 自定义Post
     */
    @n("/")
    j<T> postRaw(@a_2 P formData);
}
