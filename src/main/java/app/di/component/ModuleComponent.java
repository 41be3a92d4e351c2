package app.di.component;

/**
 * Declares no methods; AppComponentImpl implements it.
 */
public interface ModuleComponent {
}
