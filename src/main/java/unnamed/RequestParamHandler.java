/*
 * Applies one method argument to an HTTP request being built, depending on mode. Mode 0 copies
 * each header in a header list onto the builder. Any other mode sets the request's relative URL
 * from the argument's string form. A null argument in either mode becomes an error tied to the
 * method and the parameter index.
 */
package unnamed;

import java.lang.reflect.Method;

public final class RequestParamHandler extends ParameterApplier {
    public final int mode;
    public final Method method;
    public final int paramIndex;

    public RequestParamHandler(Method method, int paramIndex, int mode) {
        this.mode = mode;
        this.method = method;
        this.paramIndex = paramIndex;
    }

    @Override
    public final void apply(HttpRequestBuilder requestBuilder, Object obj) {
        int i = 0;
        switch (this.mode) {
            case 0:
                HeaderList headers = (HeaderList) obj;
                if (headers != null) {
                    HeaderListBuilder headersBuilder = requestBuilder.headersBuilder;
                    // getClass() only serves as a null check on the header builder before the
                    // loop.
                    headersBuilder.getClass();
                    int size = headers.size();
                    // Names and values are copied in pairs by index, in list order, so an empty
                    // list adds nothing.
                    while (i < size) {
                        RawContentArgs.addHeader(headersBuilder, headers.name(i), headers.value(i));
                        i++;
                    }
                    return;
                }
                throw Checks.parameterError(this.method, this.paramIndex, "Headers parameter must not be null.", new Object[0]);
            default:
                if (obj != null) {
                    // Any object is accepted and turned into text with toString. For example, a
                    // value whose toString is users/7 becomes the relative URL users/7.
                    requestBuilder.relativeUrl = obj.toString();
                    return;
                }
                throw Checks.parameterError(this.method, this.paramIndex, "@Url parameter is null.", new Object[0]);
        }
    }
}
