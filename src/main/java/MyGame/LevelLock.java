package MyGame;

public final class LevelLock {
    private static int levelCount =5;
    public static int maxLives = 3;
    private static int[] levelUnlocked = new int[levelCount];

    public static void unlockLevel(int unlockLevel) {
        int temp;
        if ((temp = unlockLevel + 1) < levelCount) {
            levelUnlocked[temp] = 1;
            SaveStorage.saveRecord("level_lock" + temp, "1");
        }
    }
}
