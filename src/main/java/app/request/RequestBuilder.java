/*
 * Final request builder that adds nothing to BaseRequestBuilder, binding its first type argument
 * to itself.
 */
package app.request;

public final class RequestBuilder<TranscodeType>
        extends BaseRequestBuilder<RequestBuilder<TranscodeType>, TranscodeType> {
}
