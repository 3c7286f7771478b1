package net.irisshaders.iris.api.v0;

/**
 * Stand-in for Iris's public API: whether the host has a shader pack in use.
 */
public final class IrisApi {
    private static final IrisApi INSTANCE = new IrisApi();

    private boolean shaderPackInUse;

    public static IrisApi getInstance() {
        return INSTANCE;
    }

    public boolean isShaderPackInUse() {
        return shaderPackInUse;
    }

    /**
     * Iris's API has no such setter.
     */
    public void setShaderPackInUse(boolean inUse) {
        shaderPackInUse = inUse;
    }
}
