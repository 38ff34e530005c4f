package com.ixvifen;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

public class PCInteractionManager {
    private static final Random random = new Random();

    /**
     * Each pool is indexed with random.nextInt(length), so adding or removing an entry needs no
     * other change.
     */
    private static final String[] SCARY_MESSAGES = {
        "\u00a74[SYSTEM] \u00a7cYour PC will restart in 10 seconds...",
        "\u00a74[SYSTEM] \u00a7cDeleting System32...",
        "\u00a74[SYSTEM] \u00a7cVirus detected! Scanning...",
        "\u00a74[SYSTEM] \u00a7cYour webcam is now active",
        "\u00a74[SYSTEM] \u00a7cSomeone is watching you through the screen",
        "\u00a74[SYSTEM] \u00a7cYour mouse is moving on its own...",
        "\u00a74[SYSTEM] \u00a7cKeyboard disconnected",
        "\u00a74[SYSTEM] \u00a7cScreen will flip in 3... 2... 1...",
        "\u00a74[SYSTEM] \u00a7cBattery: 1% (even on desktop)",
        "\u00a74[SYSTEM] \u00a7cYour files are being uploaded..."
    };

    private static final String[] FAKE_ERRORS = {
        "\u00a7c[ERROR] \u00a77minecraft.exe has stopped working",
        "\u00a7c[ERROR] \u00a77Out of memory! (You have 64GB)",
        "\u00a7c[ERROR] \u00a77Graphics card not found",
        "\u00a7c[ERROR] \u00a77Keyboard.dll missing",
        "\u00a7c[ERROR] \u00a77Mouse driver crashed",
        "\u00a7c[ERROR] \u00a77Sound card exploded",
        "\u00a7c[ERROR] \u00a77Monitor disconnected",
        "\u00a7c[ERROR] \u00a77Internet connection lost (it's not)"
    };

    private static final String[] CREEPY_SOUNDS = {
        "\u00a78*whispers* \u00a77I know where you live...",
        "\u00a78*breathing sounds*",
        "\u00a78*footsteps behind you*",
        "\u00a78*door creaking*",
        "\u00a78*someone typing on your keyboard*",
        "\u00a78*your phone is ringing*",
        "\u00a78*knock knock knock*",
        "\u00a78*glass breaking*"
    };

    public static void scarePlayer(ServerPlayer player) {
        // Entries are picked uniformly. The sound plays at volume 1.0 and pitch 0.5.
        String msg = SCARY_MESSAGES[random.nextInt(SCARY_MESSAGES.length)];
        player.m_213846_(Component.m_237113_(msg));

        player.m_284548_().m_6263_(
            null,
            player.m_20185_(),
            player.m_20186_(),
            player.m_20189_(),
            SoundEvents.f_11689_.m_203334_(),
            SoundSource.MASTER,
            1.0F,
            0.5F
        );
    }

    public static void fakeError(ServerPlayer player) {
        String error = FAKE_ERRORS[random.nextInt(FAKE_ERRORS.length)];
        player.m_213846_(Component.m_237113_(error));

        player.m_284548_().m_6263_(
            null,
            player.m_20185_(),
            player.m_20186_(),
            player.m_20189_(),
            SoundEvents.f_11668_,
            SoundSource.MASTER,
            0.5F,
            0.5F
        );
    }

    public static void creepySound(ServerPlayer player) {
        // The text and the sound are chosen independently: one of eight lines and one of five
        // sounds. This means the chat line does not describe the sound that plays.
        String sound = CREEPY_SOUNDS[random.nextInt(CREEPY_SOUNDS.length)];
        player.m_213846_(Component.m_237113_(sound));

        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();

        // nextInt(5) returns 0 to 4 and each value has a case, so a sound always plays. Case 4
        // repeats the sound used by scarePlayer.
        switch (random.nextInt(5)) {
            case 0:
                player.m_284548_().m_6263_(null, x, y, z,
                    SoundEvents.f_11919_, SoundSource.MASTER, 0.3F, 0.5F);
                break;
            case 1:
                player.m_284548_().m_6263_(null, x, y, z,
                    SoundEvents.f_11851_, SoundSource.MASTER, 1.0F, 0.7F);
                break;
            case 2:
                player.m_284548_().m_6263_(null, x, y, z,
                    SoundEvents.f_215762_, SoundSource.MASTER, 1.0F, 1.0F);
                break;
            case 3:
                player.m_284548_().m_6263_(null, x, y, z,
                    SoundEvents.f_215750_, SoundSource.MASTER, 0.5F, 1.0F);
                break;
            case 4:
                player.m_284548_().m_6263_(null, x, y, z,
                    SoundEvents.f_11689_.m_203334_(), SoundSource.MASTER, 1.0F, 0.5F);
                break;
        }
    }

    /**
     * Twenty steps run 50 ms apart, about one second in all.
     */
    public static void screenShake(ServerPlayer player) {
        player.m_213846_(Component.m_237113_("\u00a7c[CHAOS] \u00a74SCREEN SHAKE!"));

        new Thread(() -> {
            for (int i = 0; i < 20; i++) {
                try {
                    Thread.sleep(50);

                    // The offset lies in [-5, 5). A roll of 0.9 adds 4.0 to one angle and 2.0 to
                    // the other. Offsets are never undone, so the view ends shifted by their sum.
                    float shake = (random.nextFloat() - 0.5F) * 10;
                    player.m_20194_().execute(() -> {
                        player.m_146922_(player.m_146908_() + shake);
                        player.m_146926_(player.m_146909_() + shake * 0.5F);
                    });

                } catch (InterruptedException e) {
                    break;
                }
            }
        }).start();
    }

    public static void invertControls(ServerPlayer player) {
        player.m_213846_(Component.m_237113_("\u00a7c[CHAOS] \u00a74CONTROLS INVERTED!"));
        player.m_213846_(Component.m_237113_("\u00a77(Just kidding, but you'll think they are)"));

        // This is a single 180-degree turn with no thread, so two calls return the player to the
        // starting direction.
        player.m_146922_(player.m_146908_() + 180);
    }

    public static void fakeLag(ServerPlayer player) {
        player.m_213846_(Component.m_237113_("\u00a7c[CONNECTION] \u00a77Connection lost..."));
        player.m_213846_(Component.m_237113_("\u00a7c[CONNECTION] \u00a77Reconnecting..."));

        // The first two lines are sent at once and the third after 2 s on the server thread. An
        // interrupt silently drops the third line.
        new Thread(() -> {
            try {
                Thread.sleep(2000);
                player.m_20194_().execute(() -> {
                    player.m_213846_(Component.m_237113_("\u00a7a[CONNECTION] \u00a77Connected! (you were never disconnected)"));
                });
            } catch (InterruptedException e) {}
        }).start();
    }

    /**
     * Six fixed lines are followed by a line containing the player's display name.
     */
    public static void matrixEffect(ServerPlayer player) {
        player.m_213846_(Component.m_237113_("\u00a7a01001000 01000101 01001100 01010000"));
        player.m_213846_(Component.m_237113_("\u00a7a01010100 01001000 01000101 00100000"));
        player.m_213846_(Component.m_237113_("\u00a7a01001101 01000001 01010100 01010010"));
        player.m_213846_(Component.m_237113_("\u00a7a01001001 01011000 00100000 01001001"));
        player.m_213846_(Component.m_237113_("\u00a7a01010011 00100000 01010010 01000101"));
        player.m_213846_(Component.m_237113_("\u00a7a01000001 01001100 00100001 00100001"));
        player.m_213846_(Component.m_237113_("\u00a72Wake up, " + player.m_7755_().getString() + "..."));
    }

    public static void fakeAchievement(ServerPlayer player) {
        // Unlike the other pools, this array is rebuilt on every call.
        String[] fakeAchievements = {
            "\u00a7e[Achievement] \u00a77You died 1000 times!",
            "\u00a7e[Achievement] \u00a77Worst player ever!",
            "\u00a7e[Achievement] \u00a77Successfully failed!",
            "\u00a7e[Achievement] \u00a77Touched grass (in Minecraft)",
            "\u00a7e[Achievement] \u00a77Befriended a creeper!",
            "\u00a7e[Achievement] \u00a77Survived 0 seconds!",
            "\u00a7e[Achievement] \u00a77Master of dying!",
            "\u00a7e[Achievement] \u00a77Professional noob!"
        };

        player.m_213846_(Component.m_237113_(fakeAchievements[random.nextInt(fakeAchievements.length)]));

        // This sound uses the PLAYERS source at volume 0.5 and pitch 2.0, while scarePlayer,
        // fakeError and creepySound use MASTER.
        player.m_284548_().m_6263_(
            null,
            player.m_20185_(),
            player.m_20186_(),
            player.m_20189_(),
            SoundEvents.f_12275_,
            SoundSource.PLAYERS,
            0.5F,
            2.0F
        );
    }
}
