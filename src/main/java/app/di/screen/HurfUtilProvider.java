/*
 * Dagger factory that builds a HurfUtil from character data: on each get it fetches the
 * CharacterSets source from its provider and passes its hijaiy letters, same-hurf map and primary
 * harakah to the HurfUtil constructor.
 */
package app.di.screen;

import app.data.CharacterSets;
import app.text.HurfUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HurfUtilProvider implements Factory {

    public final Provider<CharacterSets> hijaiyGatewayProvider;

    @Override
    public Object get() {
        CharacterSets hijaiyGateway = hijaiyGatewayProvider.get();
        HurfUtil hurfUtil = new HurfUtil(hijaiyGateway.getHijaiyLetters(), hijaiyGateway.getSameHurfMap(), hijaiyGateway.getPrimaryHarakah());
        Preconditions.checkNotNull(hurfUtil, "Cannot return null from a non-@Nullable @Provides method");
        return hurfUtil;
    }

    public HurfUtilProvider(Provider<CharacterSets> hijaiyGatewayProvider) {
        this.hijaiyGatewayProvider = hijaiyGatewayProvider;
    }
}
