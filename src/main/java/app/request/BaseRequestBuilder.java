package app.request;

/**
 * Base of the typed request builders: SELF is the concrete builder type that chained calls return,
 * TranscodeType the type the request produces.
 */
public abstract class BaseRequestBuilder<SELF extends BaseRequestBuilder<SELF, TranscodeType>, TranscodeType> {
}
