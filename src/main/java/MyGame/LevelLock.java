/*
 * Keeps unlock flags for five levels in memory and saves each unlock to SaveStorage under a key
 * ending in its level number.
 */
package MyGame;

public final class LevelLock {
    private static int levelCount =5;
    public static int maxLives = 3;
    private static int[] levelUnlocked = new int[levelCount];

    public static void unlockLevel(int unlockLevel) {
        int nextLevel = unlockLevel + 1;
        if (nextLevel < levelCount) {
            levelUnlocked[nextLevel] = 1;
            SaveStorage.saveRecord("level_lock" + nextLevel, "1");
        }
    }
}
