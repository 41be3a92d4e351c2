/*
 * Exposes one shared FennoriaMetaData instance, created once when the class loads.
 */
package app.fennoria.config;

import com.lorvevia.funmurojaah.fennoria.FennoriaMetaData;

public final class MetaDataConstants {

  public static final FennoriaMetaData metaData = new FennoriaMetaData(12, 1);
}
