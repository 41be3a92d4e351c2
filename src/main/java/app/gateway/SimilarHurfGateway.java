package app.gateway;

import app.data.SimilarHurfProvider;

/**
 * The similar-letter groups as the screen graph names their source (SimilarHurfAssetSource).
 */
public interface SimilarHurfGateway extends SimilarHurfProvider {
}
