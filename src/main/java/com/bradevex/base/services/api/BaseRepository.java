/*
 * Turns Retrofit calls into results, delivered either through an ApiCallBack or as an RxJava
 * Observable. Each variant enqueues the call asynchronously and maps the outcome to an
 * ApiResponse. A typed BaseResponse whose isSuccess holds becomes a success that wraps it. One
 * that fails becomes an error carrying the server's message or a fixed fallback message. A null
 * body or a transport failure becomes an error with one of two fixed messages. enqueueRequest
 * skips the wrapping and passes the raw body or the Throwable through the stream.
 */
package com.bradevex.base.services.api;

import android.util.Log;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseRepository {
    private static final String ERROR_DATA_MESSAGE = "Có lỗi trong quá trình xử lý dữ liệu";
    private static final String ERROR_NETWORK_MESSAGE = "Có lỗi trong quá trình kết nối đến server";

    /**
     * When callBack is non-null it gets exactly one onComplete per request; when it is null, the
     * request still runs and its result is discarded.
     */
    protected <T extends BaseResponse> void getData(Call<T> call, ApiCallBack callBack) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit leaves the body null for non-2xx responses, so HTTP error statuses also
                // end up here with the data error message.
                if (response.body() == null) {
                    if (callBack != null) callBack.onComplete(new ApiResponse(ERROR_DATA_MESSAGE));
                } else {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse == null) {
                        if (callBack != null)
                            callBack.onComplete(new ApiResponse(ERROR_NETWORK_MESSAGE));
                    } else {
                        // Success comes from the server's flag inside the body, not from the HTTP
                        // status. For example, a 200 whose body reports failure with a null
                        // message reaches the callback as an error carrying ERROR_DATA_MESSAGE.
                        if (baseResponse.isSuccess()) {
                            if (callBack != null) {
                                // The whole body becomes data, and its message is copied over
                                // because the typed constructor sets only status and data.
                                ApiResponse apiResponse = new ApiResponse(baseResponse);
                                apiResponse.setMessage(baseResponse.getMessage());
                                callBack.onComplete(apiResponse);
                            }
                        } else {
                            String message = baseResponse.getMessage();
                            if (callBack != null) {
                                callBack.onComplete(new ApiResponse(message == null ? ERROR_DATA_MESSAGE : message));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Transport failures, such as no connection, a timeout or a body that fails to
                // convert, map to the network message.
                if (callBack != null) callBack.onComplete(new ApiResponse(ERROR_NETWORK_MESSAGE));
            }
        });
    }

    /**
     * Passes the body text on unparsed in rawStringData. Status has to be forced to success
     * because the no-argument constructor starts at the error value.
     */
    protected void getJsonString(Call<String> call, ApiCallBack callBack) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() == null) {
                    if (callBack != null) {
                        callBack.onComplete(new ApiResponse(ERROR_DATA_MESSAGE));
                    }
                } else {
                    String jsonString = response.body();
                    if (jsonString == null) {
                        if (callBack != null) {
                            callBack.onComplete(new ApiResponse(ERROR_NETWORK_MESSAGE));
                        }
                    } else {
                        if (callBack != null) {
                            ApiResponse apiResponse = new ApiResponse();
                            apiResponse.setRawStringData(jsonString);
                            apiResponse.setSuccessStatus();
                            callBack.onComplete(apiResponse);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Here a transport failure reports the data message, not the network message used
                // by the typed getData.
                if (callBack != null) {
                    callBack.onComplete(new ApiResponse(ERROR_DATA_MESSAGE));
                }
            }
        });
    }

    /**
     * Handles a null body the same way as getJsonString, but the parsed JSON tree travels in
     * rawData through the JsonElement constructor, which sets success.
     */
    protected void getJsonData(Call<JsonElement> call, ApiCallBack callBack) {
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body() == null) {
                    if (callBack != null) {
                        callBack.onComplete(new ApiResponse(ERROR_DATA_MESSAGE));
                    }
                } else {
                    JsonElement jsonElement = response.body();
                    if (jsonElement == null) {
                        if (callBack != null) {
                            callBack.onComplete(new ApiResponse(ERROR_NETWORK_MESSAGE));
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onComplete(new ApiResponse(jsonElement));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (callBack != null) {
                    callBack.onComplete(new ApiResponse(ERROR_DATA_MESSAGE));
                }
            }
        });
    }

    /**
     * The request is enqueued when something subscribes, not when this method is called. The
     * stream never signals onError: every outcome, failure included, is one ApiResponse followed
     * by onComplete.
     */
    protected <T extends BaseResponse> Observable<ApiResponse> getData(Call<T> call) {
        return Observable.create(emitter -> call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.body() == null) {
                    emitter.onNext(new ApiResponse(ERROR_DATA_MESSAGE));
                } else {
                    BaseResponse baseResponse = response.body();
                    // Logs every non-null body at error level under the tag "iii".
                    Log.e("iii", baseResponse.toString());
                    if (baseResponse == null) {
                        emitter.onNext(new ApiResponse(ERROR_NETWORK_MESSAGE));
                    } else {
                        if (baseResponse.isSuccess()) {
                            ApiResponse apiResponse = new ApiResponse(baseResponse);
                            apiResponse.setMessage(baseResponse.getMessage());
                            emitter.onNext(apiResponse);
                        } else {
                            String message = baseResponse.getMessage();
                            emitter.onNext(new ApiResponse(message == null ? ERROR_DATA_MESSAGE : message));
                        }
                    }
                }
                // Completing after the single onNext means a subscriber sees exactly one item per
                // request, whichever branch ran.
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                emitter.onNext(new ApiResponse(ERROR_NETWORK_MESSAGE));
                emitter.onComplete();
            }
        }));
    }

    /**
     * The Observable counterpart of getJsonData; unlike the callback form, its transport failure
     * emits the network message.
     */
    protected Observable<ApiResponse> getJsonData(Call<JsonElement> call) {
        return Observable.create(emitter -> call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body() == null) {
                    emitter.onNext(new ApiResponse(ERROR_DATA_MESSAGE));
                } else {
                    JsonElement jsonElement = response.body();
                    if (jsonElement == null) {
                        emitter.onNext(new ApiResponse(ERROR_NETWORK_MESSAGE));
                    } else {
                        emitter.onNext(new ApiResponse(jsonElement));
                    }
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                emitter.onNext(new ApiResponse(ERROR_NETWORK_MESSAGE));
                emitter.onComplete();
            }
        }));
    }

    /**
     * Unlike the other Observable methods, this one signals errors through onError. A null body,
     * which includes any non-2xx response, raises a plain Exception with no message, and a
     * transport failure forwards the original Throwable. Subscribers therefore need an error
     * handler, or RxJava reports the error as not handled.
     */
    protected <T> Observable<T> enqueueRequest(Call<T> call) {
        return Observable.create(emitter -> call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.body() != null) {
                    // The raw body is emitted as it is, with no ApiResponse wrapping and no check
                    // of any success flag inside it.
                    emitter.onNext(response.body());
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                emitter.onError(t);
            }
        }));
    }
}
