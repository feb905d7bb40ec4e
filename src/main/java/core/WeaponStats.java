package core;

/**
 * Per weapon type: 0 hands, 1 sickle, 2 AK, 3 double barrel, 4 Makarov.
 */
public final class WeaponStats {
    private static final int[] START_AMMO = {0, 0, 30, 2, 8};
    private static final float[] COOLDOWN = {0.4f, 0.4f, 0.1f, 0.8f, 0.3f};

    public static int getStartAmmo(int type) {
        return START_AMMO[type];
    }

    public static float getCooldown(int type) {
        return COOLDOWN[type];
    }
}
