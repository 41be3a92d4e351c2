package app.di.component;

public final class ComponentHolder {
    /**
     * Static and mutable, and null until something assigns it.
     */
    public static ModuleComponent component;
}
