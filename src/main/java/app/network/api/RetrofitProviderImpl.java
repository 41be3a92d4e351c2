package app.network.api;

import h.e.a.a.a.a.d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import l.z.c.o;

import u.b.p.h_2;

import v.a0;
import v.b0;
import v.f;

import y.d0;
import y.g;
import y.i;
import y.v_2;
import y.z_2;

/**
 * Builds the JSON serializer once, in the constructor, and a fresh Retrofit client on each
 * getRetrofit call.
 */
public final class RetrofitProviderImpl implements RetrofitProvider {
    public final String baseUrl;
    public final u.b.p.a json;
    public final Set<a0> interceptors;

    public RetrofitProviderImpl(String baseUrl, Set<? extends a0> interceptorSet) {
        o.e(baseUrl, "baseUrl");
        o.e(interceptorSet, "interceptorSet");
        this.baseUrl = baseUrl;
        this.interceptors = (Set<a0>) interceptorSet;
        ConfigBuilderAction builderAction = ConfigBuilderAction.INSTANCE;
        u.b.p.a from = u.b.p.a.b;
        o.e(from, "from");
        o.e(builderAction, "builderAction");
        u.b.p.c builder = new u.b.p.c(from.a);
        // The configuration is validated after the action runs, so an invalid option fails at
        // construction rather than at the first request.
        builderAction.invoke(builder);
        // Array polymorphism cannot be combined with a custom class discriminator; only the
        // default "type" is accepted.
        if (builder.h && !o.a(builder.i, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified"
                    .toString());
        }
        // A custom indent is only allowed with pretty printing; when pretty printing is on, the
        // indent may contain only spaces, tabs, CR and LF.
        if (!builder.e) {
            if (!o.a(builder.f, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used"
                        .toString());
            }
        } else if (!o.a(builder.f, "    ")) {
            // a custom indent may only consist of whitespace characters
            String indent = builder.f;
            boolean onlyWhitespace = true;
            for (int index = 0; index < indent.length(); index++) {
                char ch = indent.charAt(index);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    onlyWhitespace = false;
                    break;
                }
            }
            if (!onlyWhitespace) {
                String message = h.b.a.a.a.n("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ")
                        .append(builder.f).toString();
                throw new IllegalArgumentException(message.toString());
            }
        }
        u.b.p.o.c configuration = new u.b.p.o.c(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f,
                builder.g, builder.h, builder.i, builder.j, builder.k);
        this.json = new h_2(configuration);
    }

    @Override
    public d0 getRetrofit() {
        b0 contentType = b0.c("application/json");
        v.d0 defaultClient = new v.d0(new v.d0.a());
        o.e(defaultClient, "okHttpClient");
        // new builder carrying over the settings of the default client
        v.d0.a clientBuilder = new v.d0.a();
        clientBuilder.a = defaultClient.o_2;
        clientBuilder.b = defaultClient.p;
        h.d.a.c.e0.h_2.t(clientBuilder.c_3, defaultClient.q);
        h.d.a.c.e0.h_2.t(clientBuilder.d_3, defaultClient.r);
        clientBuilder.e = defaultClient.s;
        clientBuilder.f = defaultClient.t;
        clientBuilder.g = defaultClient.u;
        clientBuilder.h = defaultClient.v_3;
        clientBuilder.i = defaultClient.w;
        clientBuilder.j = defaultClient.x;
        // This one setting is explicitly left null instead of being copied.
        clientBuilder.k = null;
        clientBuilder.l_3 = defaultClient.z;
        clientBuilder.m = defaultClient.A;
        clientBuilder.n = defaultClient.B;
        clientBuilder.o_2 = defaultClient.C;
        clientBuilder.p = defaultClient.D;
        clientBuilder.q = defaultClient.E;
        clientBuilder.r = defaultClient.F;
        clientBuilder.s = defaultClient.G;
        clientBuilder.t = defaultClient.H;
        clientBuilder.u = defaultClient.I;
        clientBuilder.v_3 = defaultClient.J;
        clientBuilder.w = defaultClient.K;
        clientBuilder.x = defaultClient.L;
        clientBuilder.y = defaultClient.M;
        clientBuilder.z = defaultClient.N;
        clientBuilder.A = defaultClient.O;
        clientBuilder.B = defaultClient.P;
        clientBuilder.C = defaultClient.Q;
        clientBuilder.D = defaultClient.R;
        Set<a0> set = this.interceptors;
        // Interceptors run in set iteration order, after any already copied from the default
        // client.
        for (a0 interceptor : set) {
            o.e(interceptor, "interceptor");
            clientBuilder.c_3.add(interceptor);
        }
        z_2 platform = z_2.c;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        f.a callFactory = Objects.requireNonNull((f.a) Objects.requireNonNull(new v.d0(clientBuilder), "client == null"), "factory == null");
        String str = this.baseUrl;
        Objects.requireNonNull(str, "baseUrl == null");
        o.e(str, "$this$toHttpUrl");
        v.z_2.a urlBuilder = new v.z_2.a();
        urlBuilder.d(null, str);
        v.z_2 build = urlBuilder.a();
        Objects.requireNonNull(build, "baseUrl == null");
        List<String> list = build.g;
        int size = list.size();
        if (!"".equals(list.get(size - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + build);
        }
        u.b.p.a json = this.json;
        o.d(contentType, "contentType");
        o.e(json, "$this$asConverterFactory");
        o.e(contentType, "contentType");
        d.a serializer = new d.a(json);
        converterFactories.add((y.h_2.a) Objects.requireNonNull(new h.e.a.a.a.a.b(contentType, serializer), "factory == null"));
        if (callFactory == null) {
            callFactory = new v.d0(new v.d0.a());
        }
        Executor executor = platform.a();
        ArrayList adapterFactories = new ArrayList(callAdapterFactories);
        i defaultCallAdapter = new i(executor);
        // Where the platform flag is set, an extra adapter factory goes before the default one;
        // adapter order decides which one handles a call.
        adapterFactories.addAll(platform.a ? Arrays.asList(g.a, defaultCallAdapter) : Collections.singletonList(defaultCallAdapter));
        // Capacity is the built-in converter, plus the JSON factory, plus one optional platform
        // converter: 3 when the flag is set, otherwise 2.
        int size2 = converterFactories.size() + 1 + (platform.a ? 1 : 0);
        ArrayList converters = new ArrayList(size2);
        // The built-in converter goes first, so it is tried before the JSON converter.
        converters.add(new y.c());
        converters.addAll(converterFactories);
        converters.addAll(platform.a ? Collections.singletonList(v_2.a) : Collections.emptyList());
        List unmodifiableList = Collections.unmodifiableList(converters);
        List unmodifiableList2 = Collections.unmodifiableList(adapterFactories);
        d0 retrofit = new d0(callFactory, build, unmodifiableList, unmodifiableList2, executor, false);
        o.d(retrofit, "Retrofit.Builder()\n     …pe))\n            .build()");
        return retrofit;
    }
}
