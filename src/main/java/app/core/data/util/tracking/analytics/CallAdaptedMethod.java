/*
 * Turns a service-method call into its return value. Each invoke wraps the request factory, the
 * caller's arguments, the call factory and the body converter in a new ApiCall. The call adapter
 * then converts that call into ReturnT. All four collaborators are fixed at construction.
 */
package app.core.data.util.tracking.analytics;

import okhttp3.Call;
import okhttp3.ResponseBody;

public final class CallAdaptedMethod<ResponseT, ReturnT> extends ApiServiceMethod<ReturnT> {

    public final ApiCallAdapter<ResponseT, ReturnT> callAdapter;
    public final Call.Factory callFactory;
    public final ResponseConverter<ResponseBody, ResponseT> responseConverter;
    public final ApiRequestFactory serviceMethod;

    public CallAdaptedMethod(ApiRequestFactory serviceMethod, Call.Factory callFactory, ApiCallAdapter<ResponseT, ReturnT> callAdapter, ResponseConverter<ResponseBody, ResponseT> responseConverter) {
        this.serviceMethod = serviceMethod;
        this.callFactory = callFactory;
        this.callAdapter = callAdapter;
        this.responseConverter = responseConverter;
    }

    @Override
    public final ReturnT invoke(Object[] args) {
        ApiCall call = new ApiCall(this.serviceMethod, args, this.callFactory, this.responseConverter);
        return (ReturnT) this.callAdapter.adapt(call);
    }
}
