/*
 * Builds the server config with four per-type slot counts, each from 0 to 6 and defaulting to 1.
 * Helpers map a type index (0 helmet, 1 chestplate, 2 leggings, 3 boots) to its count, sum the
 * counts, and turn a flat slot index into its type. The flat layout puts all helmet slots first,
 * then chestplates, leggings and boots, the order the menu adds its slots in.
 */
package com.galnolio.armor_slots;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ArmorSlotsConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.IntValue HELMET_SLOTS;
    public static final ModConfigSpec.IntValue CHESTPLATE_SLOTS;
    public static final ModConfigSpec.IntValue LEGGINGS_SLOTS;
    public static final ModConfigSpec.IntValue BOOTS_SLOTS;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.comment("Number of additional armor slots by armor type. Changes apply when menus are reopened.");
        HELMET_SLOTS = builder.defineInRange("helmet_slots", 1, 0, 6);
        CHESTPLATE_SLOTS = builder.defineInRange("chestplate_slots", 1, 0, 6);
        LEGGINGS_SLOTS = builder.defineInRange("leggings_slots", 1, 0, 6);
        BOOTS_SLOTS = builder.defineInRange("boots_slots", 1, 0, 6);
        SPEC = builder.build();
    }

    private ArmorSlotsConfig() {
    }

    /**
     * Any type other than 0 to 2 falls through to boots, including negatives.
     */
    public static int count(int type) {
        return switch (type) {
            case 0 -> HELMET_SLOTS.get();
            case 1 -> CHESTPLATE_SLOTS.get();
            case 2 -> LEGGINGS_SLOTS.get();
            default -> BOOTS_SLOTS.get();
        };
    }

    /**
     * The maximum is 24 with every count at 6, which stays below ArmorSlotsInventory's 27-slot
     * cap.
     */
    public static int total() {
        return HELMET_SLOTS.get() + CHESTPLATE_SLOTS.get() + LEGGINGS_SLOTS.get() + BOOTS_SLOTS.get();
    }

    /**
     * Subtracts each type's count in turn; with counts 1, 2, 0, 1, slot 2 passes helmet (2 >= 1,
     * becomes 1) and returns chestplate since 1 < 2. A slot at or past total() returns -1, and a
     * negative slot returns 0.
     */
    public static int typeFor(int slot) {
        for (int type = 0; type < 4; type++) {
            int n = count(type);
            if (slot < n) return type;
            slot -= n;
        }
        return -1;
    }
}
