package info.zalvirex.ss.domain.repositories.common.rest.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Sends String bodies and parts as plain text rather than as JSON strings; other types are left
 * to the converters added after it.
 */
public class GsonStringConverterFactory extends Converter.Factory {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) return null;
        return (Converter<String, RequestBody>) value -> RequestBody.create(TEXT, value);
    }
}
