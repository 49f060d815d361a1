/*
 * Asks the player to send an activation text message. Key -6 sends smsPayload to smsNumber through
 * the Wireless Messaging API; on success it creates a record store and moves on to the music
 * prompt. Key -7 quits the game. A failed send replaces the prompt with failureText, and the next
 * key press then quits. The prompt is wrapped once into wrappedLines and drawn centred on the
 * shared offscreen buffer.
 */
package unnamed;

import javax.microedition.io.Connector;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import GamePlay.Game;

public final class ActivationScreen extends Screen {
    private static String smsNumber;
    private static String smsPayload;
    private String promptText;
    private static String failureText;
    /**
     * This store is created after a send that did not throw; it is opened and closed without
     * writing any record.
     */
    private static String recordStoreName;
    private Vector lines;
    private String[] wrappedLines;
    /**
     * Set once a send throws; from then on any pressed key quits.
     */
    private boolean failed = false;
    private static boolean activated;

    static {
        smsNumber = "+0000";
        smsPayload = "SMS_KEYWORD";
        failureText = "G\u1eedi tin nh\u1eafn kh\u00f4ng th\u00e0nh c\u00f4ng, \u1ea5n ph\u00edm b\u1ea5t k\u00ec \u0111\u1ec3 t\u1eaft game v\u00e0 v\u00e0o l\u1ea1i \u0111\u1ec3 k\u00edch ho\u1ea1t?";
        recordStoreName = "songoku_sms";
        activated = false;
    }

    /**
     * Returns false, so Game's constructor starts with MusicPromptScreen instead of this screen.
     */
    public static boolean usesSmsActivation() {
        return false;
    }

    public ActivationScreen(Game game) {
        super(game);
        promptText = "G\u1eedi tin nh\u1eafn \u0111\u1ec3 k\u00edch ho\u1ea1t game?";
        // Switches the shared string table to Vietnamese, and paint reads entries 7 and 8 from it.
        Text.currentText = Text.vietnameseText;
        game.setResumeState(-1);
        // Wraps to a 180-pixel width; wrappedLines has 10 slots, so the wrapped prompt must fit in
        // 10 lines or the copy loop runs past the array.
        lines = TextUtil.wrapText(promptText,
                Font.getFont(0, 1, 0), 180, 10);
        int i = 0;
        wrappedLines = new String[10];
        // Drains the Vector front to back into the array; unused slots stay null and paint skips
        // them.
        while (!lines.isEmpty()) {
            wrappedLines[i] = lines.elementAt(0).toString();
            lines.removeElementAt(0);
            i++;
        }
    }

    public final void onShow() {
        game.getResources().loadImages(ResourceManager.activationImageIds);
    }

    public final void onHide() {
        game.getResources().unloadImages(ResourceManager.activationImageIds);
    }

    public final void keyPressed(int keyCode, int type) {
        if (type == 2) {
            if (failed) {
                game.setScreen(new MainMenuScreen(game));
                // The new menu's images are unloaded at once because the game is about to stop.
                game.getScreen().onHide();

                // Clearing running ends the loop in Game.run, which then destroys the MIDlet.
                Game.running = false;
                return;
            }
            if (keyCode == -7) {
                game.setScreen(new MainMenuScreen(game));
                game.getScreen().onHide();

                Game.running = false;
            } else if (keyCode == -6) {
                String recipient = "sms://" + smsNumber;
                MessageConnection connection = null;
                try {
                    connection = (MessageConnection) Connector.open(recipient);
                    TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
                    message.setAddress(recipient);
                    message.setPayloadText(smsPayload);
                    connection.send(message);
                } catch (Exception ex) {
                    promptText = failureText;
                    failed = true;

                    lines = TextUtil.wrapText(promptText,
                            Font.getFont(0, 1, 0), 180, 10);
                    int i = 0;
                    wrappedLines = new String[10];
                    while (!lines.isEmpty()) {
                        wrappedLines[i] = lines.elementAt(0).toString();
                        lines.removeElementAt(0);
                        i++;
                    }
                } finally {
                    if (connection != null) {
                        try {
                            connection.close();
                        } catch (IOException ex) {
                        }
                    }
                }
                // The store is created only after a send that did not throw; an error opening it
                // is ignored, and the screen still moves on.
                if (!failed) {
                    RecordStore recordStore = null;
                    try {
                        recordStore = RecordStore.openRecordStore(recordStoreName, true);
                    } catch (Exception ex) {
                    } finally {
                        if (recordStore != null) {
                            try {
                                recordStore.closeRecordStore();
                            } catch (Exception ex) {
                            }
                        }
                    }
                    game.setScreen(new MusicPromptScreen(game));
                }
            }
        }
    }

    public final void paint(Graphics g) {

        ResourceManager.bufferGraphics.setColor(0, 0, 0);
        ResourceManager.bufferGraphics.setFont(Font.getFont(0, 1, 0));
        for (int i = 0; i < wrappedLines.length; i++) {
            if (wrappedLines[i] != null) {
                ResourceManager.bufferGraphics.drawString(wrappedLines[i],
                        160 - TextUtil.textWidth(wrappedLines[i], ResourceManager.bufferGraphics.getFont()) / 2, 160 + i * 20, 0);
            }
        }
        // The two labels are hidden after a failed send, since any key then quits; entries 7 and 8
        // are centred on x=52 and x=267, near the left and right edges.
        if (!failed) {
            ResourceManager.bufferGraphics.drawString(Text.currentText[7], 52 - TextUtil.textWidth(Text.currentText[7], ResourceManager.bufferGraphics.getFont()) / 2, 210, Graphics.LEFT | Graphics.TOP);
            ResourceManager.bufferGraphics.drawString(Text.currentText[8], 267 - TextUtil.textWidth(Text.currentText[8], ResourceManager.bufferGraphics.getFont()) / 2, 210, Graphics.LEFT | Graphics.TOP);
        }
        // The 320x240 buffer is copied rotated 90 degrees on portrait displays and unrotated
        // otherwise.
        if (Text.portrait) {
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, Graphics.LEFT | Graphics.TOP);
        } else {
            g.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
    }
}
