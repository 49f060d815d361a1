/*
 * Runs one side-scrolling runner session. initGame loads the saved stats record and allocates the
 * object pools, and resetGame fills them with fresh actors. keyPressed turns key presses and
 * releases into hero state changes, and paint advances the whole simulation by one frame and then
 * renders it. Almost all state is static, so every instance shares one world and resetGame needs
 * no instance, but initGame must have created the arrays first. Each paint call updates score and
 * schedules, scrolls the backgrounds, recycles platforms, moves and collides every actor, checks
 * the win and loss endings, then draws into the offscreen buffer and copies it to the screen.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class RunnerScreen extends Screen {
	/**
	 * Frame counter for the end sequences, shared by the win and loss checks in paint and set back
	 * to zero when either of them changes screen.
	 */
	private int endCounter;
	/**
	 * Set once all collectibles have been active for 40 frames; while true, paint skips the
	 * simulation but still counts toward the screen change and still renders.
	 */
	private static boolean gameOver;
	/**
	 * Pending background swap flags raised every 500 ticks; each is cleared when its tile next
	 * wraps, so the new image enters off-screen at the right.
	 */
	private static boolean switchBackgroundB;
	private static boolean switchBackgroundA;
	/**
	 * X offsets of the two 320-pixel background tiles drawn side by side; resetGame starts them at
	 * 0 and 320.
	 */
	private static int scrollA;
	private static int scrollB;
	private static int backgroundA;
	private static int backgroundB;
	/**
	 * Platform kind used for newly recycled platforms and for choosing obstacle kinds; toggles
	 * between 0 and Platform.ROAD_1 every 500 ticks.
	 */
	private static int groundType;
	/**
	 * Frames since the last score step; wraps at 10, or at 5 while hero speed is 2.
	 */
	private static int frameTick;
	/**
	 * Score steps since the ground last switched (reduced by 500 at each switch); drives boss
	 * arrivals and also gains 5 from a kind-0 power-up.
	 */
	private static int tick;
	/**
	 * Number of gems activated by boss drops; the drop chance falls once it passes 3. Reset by
	 * initGame, not by resetGame.
	 */
	private static int spawnCount;
	private static Hero hero;
	private static Platform[] platforms;
	private static PowerUp powerUp;
	private static Box[] obstacles;
	/**
	 * Size of the enemies pool, read when initGame allocates the array; resetGame and the launch
	 * code index up to it, so it must not exceed that array's length.
	 */
	public static int maxEnemies = 1;
	/**
	 * Count of launched enemies; slots 0 to activeEnemies - 1 are the ones moved, collided and
	 * drawn.
	 */
	public static int activeEnemies;
	private static Enemy[] enemies;
	private static Flyer[] flyers;
	private static Boss boss;
	/**
	 * Seven gem slots at fixed positions; having all seven active ends the level with a win.
	 */
	private static Collectible[] collectibles;

	/**
	 * Score, lives, level and bonus record loaded from storage slot 6, shared by paint and exposed
	 * through getNameInput.
	 */
	public static NameInput stats;

	public RunnerScreen(final GamePlay.Game game) {
		super(game);
	}

	/**
	 * Loads storage record 6 into stats and writes it straight back, then allocates every actor
	 * pool; resetGame must run afterwards to fill the arrays before paint or keyPressed touch
	 * them.
	 */
	public final void initGame() {
		this.endCounter = 0;
		this.game.getStorage().open();
		stats = this.game.getStorage().load(6);
		this.game.getStorage().save(stats, 6);
		this.game.getStorage().close();
		new Background();
		platforms = new Platform[6];
		obstacles = new Box[5];
		flyers = new Flyer[3];
		collectibles = new Collectible[7];
		enemies = new Enemy[maxEnemies];
		spawnCount = 0;
	}

	/**
	 * Starts a fresh run with five lives, zero score and level, both background tiles on the
	 * default image, and new actors in every pool. Platforms are laid 98 pixels apart from x 0,
	 * and gem n sits at x 145 + 25n, so the seven gems span x 145 to 295.
	 */
	public static void resetGame() {
		gameOver = false;
		stats.setLives(5);
		stats.setScore(0);
		stats.setLevel(0);
		RunnerScreen.groundType = Platform.ROAD_1;
		scrollA = 0;
		scrollB = 320;
		backgroundA = ResourceManager.IMAGE_BACKGROUND_PLAY_SCREEN;
		backgroundB = ResourceManager.IMAGE_BACKGROUND_PLAY_SCREEN;
		switchBackgroundB = false;
		switchBackgroundA = false;
		hero = new Hero();
		int n = 0;
		while (n < RunnerScreen.platforms.length) {
			RunnerScreen.platforms[n] = new Platform(0 + n * 98, RunnerScreen.groundType);
			++n;
		}
		int n2 = 0;
		while (n2 < RunnerScreen.obstacles.length) {
			RunnerScreen.obstacles[n2] = new Box();
			++n2;
		}
		int n3 = 0;
		while (n3 < RunnerScreen.flyers.length) {
			RunnerScreen.flyers[n3] = new Flyer();
			++n3;
		}
		int n4 = 0;
		while (n4 < RunnerScreen.collectibles.length) {
			RunnerScreen.collectibles[n4] = new Collectible(145 + n4 * 25, 3, n4 + 1);
			++n4;
		}
		RunnerScreen.powerUp = new PowerUp();
		RunnerScreen.activeEnemies = 0;
		int n5 = 0;
		// Loops to maxEnemies rather than the array length, so the two must match.
		while (n5 < RunnerScreen.maxEnemies) {
			RunnerScreen.enemies[n5] = new Enemy();
			++n5;
		}
		RunnerScreen.boss = new Boss();
		RunnerScreen.frameTick = 0;
		RunnerScreen.tick = 0;
	}

	/**
	 * The play images are loaded when this screen is shown and released by onHide, so they are
	 * held only while it is visible.
	 */
	public final void onShow() {
		this.game.getResources().loadImages(ResourceManager.playImageIds);
	}

	public final void onHide() {
		this.game.getResources().unloadImages(ResourceManager.playImageIds);
	}

	/**
	 * Type 2 starts actions and type 1 ends them. In portrait, where paint draws the frame
	 * rotated, a different key set drives the same actions. Each case pairs a negative key code
	 * with a positive one so either key triggers it.
	 */
	public final void keyPressed(final int keyCode, final int type) {
		if (type == 2) {
			if (!Text.portrait) {
				switch (keyCode) {
					case -7:
							this.game.setScreen(new OptionsScreen(this.game));
						Runtime.getRuntime().gc();
						break;
					case -2:
					case 56: {
						// Crouch (motion 3) starts only from a run and not mid-attack; during
						// flight the same key sets flightTimer past 200 so the next paint ends the
						// flight with a drop.
						if (RunnerScreen.hero.motion == 0 && !RunnerScreen.hero.attacking) {
							RunnerScreen.hero.motion = 3;
							break;
						}
						if (RunnerScreen.hero.motion == 1) {
							RunnerScreen.hero.flightTimer = 201;
							break;
						}
						break;
					}
					case -5:
					case 53: {
						// Melee: attack 1 ends once frameCounter passes 5, but attacking stays
						// true while the key is held, so paint upgrades it to a charged shot at
						// frame 10.
						if (RunnerScreen.hero.attack == 0) {
							RunnerScreen.hero.attack = 1;
							RunnerScreen.hero.attacking = true;
							RunnerScreen.hero.frameCounter = 0;
							break;
						}
						break;
					}
					case -4:
					case 54: {
						// Starts a charged shot directly at frameCounter 15, so paint launches an
						// enemy six frames later at frame 21 if a slot is free.
						RunnerScreen.hero.attack = 2;
						RunnerScreen.hero.attacking = true;
						RunnerScreen.hero.frameCounter = 15;
						break;
					}
					case -1:
					case 50: {
						// Jump only from a run and not while falling into a gap; velocityY 13
						// gives the 28-frame arc traced in paint.
						if (RunnerScreen.hero.motion == 0 && !RunnerScreen.hero.falling) {
							RunnerScreen.hero.motion = 2;
							RunnerScreen.hero.velocityY = 13;
							RunnerScreen.hero.frameCounter = 0;
							break;
						}
						break;
					}
				}
			} else {
				switch (keyCode) {
					case -7:
								this.game.setScreen(new OptionsScreen(this.game));
						Runtime.getRuntime().gc();
						break;
					case -3:
					case 52: {
						if (RunnerScreen.hero.motion == 0 && !RunnerScreen.hero.attacking) {
							RunnerScreen.hero.motion = 3;
							break;
						}
						if (RunnerScreen.hero.motion == 1) {
							RunnerScreen.hero.flightTimer = 201;
							break;
						}
						break;
					}
					case -2:
					case 56: {
						RunnerScreen.hero.attack = 2;
						RunnerScreen.hero.attacking = true;
						RunnerScreen.hero.frameCounter = 15;
						break;
					}
					case -5:
					case 53: {
						if (RunnerScreen.hero.attack == 0) {
							RunnerScreen.hero.attack = 1;
							RunnerScreen.hero.attacking = true;
							RunnerScreen.hero.frameCounter = 0;
							break;
						}
						break;
					}
					case -4:
					case 54: {
						if (RunnerScreen.hero.motion == 0 && !RunnerScreen.hero.falling) {
							RunnerScreen.hero.motion = 2;
							RunnerScreen.hero.velocityY = 13;
							RunnerScreen.hero.frameCounter = 0;
							break;
						}
						break;
					}
				}
			}
		}
		// Release handling: letting go of the crouch key stands the hero up, and releasing the
		// attack key fires a ready charged shot at once, then clears the attack.
		if (type == 1) {
			switch (keyCode) {
			case -4:
			case 54: {
				break;
			}
			case -3:
			case 52: {
				if (Text.portrait && RunnerScreen.hero.motion == 3) {
					RunnerScreen.hero.motion = 0;
					break;
				}
				break;
			}
			case -2:
			case 56: {
				if (!Text.portrait && RunnerScreen.hero.motion == 3) {
					RunnerScreen.hero.motion = 0;
					break;
				}
				break;
			}
			case -1:
			case 50: {
				break;
			}
			case -5:
			case 53: {
				if (RunnerScreen.hero.attack == 2 && RunnerScreen.activeEnemies < RunnerScreen.maxEnemies) {
					RunnerScreen.enemies[RunnerScreen.activeEnemies].spawnAt(RunnerScreen.hero);
					RunnerScreen.activeEnemies++;
				}
				RunnerScreen.hero.attacking = false;
				RunnerScreen.hero.attack = 0;
				break;
			}
			}
		}
	}

	/**
	 * Advances the world one frame and draws it; the simulation block runs only while gameOver is
	 * false, but the end checks and rendering run on every call.
	 */
	public final void paint(final Graphics graphics) {
		if (!gameOver) {

			++RunnerScreen.frameTick;

			// Score step: score rises once per 10 frames at normal speed and once per 5 frames
			// while speed is 2.
			if (RunnerScreen.frameTick == 10 ||
				(RunnerScreen.frameTick == 5 && RunnerScreen.hero.speed == 2)
			) {
	
				RunnerScreen.frameTick = 0;
	
				stats.setScore(stats.getScore() + 1);

				++RunnerScreen.tick;

				// Every 500 steps the ground type flips and both tiles are flagged to switch
				// image; subtracting 500 keeps tick small while keeping the remainder that times
				// boss arrivals.
				if (RunnerScreen.tick > 500) {

					switchBackgroundA = true;
					switchBackgroundB = true;
	
					RunnerScreen.tick = RunnerScreen.tick - 500;
	
					if (RunnerScreen.groundType == 0) {
						RunnerScreen.groundType = Platform.ROAD_1;
					} else {
						RunnerScreen.groundType = 0;
					}
				}

				// A boss arrives whenever tick mod 60 is 10, as at ticks 10, 70 and 130, starting
				// off-screen at x 350 with three hits left; the random variant picks its starting
				// height.
				if (RunnerScreen.tick % 60 == 10) {
					
					RunnerScreen.boss.active = true;
					RunnerScreen.boss.defeated = false;
					RunnerScreen.boss.harmless = false;
					RunnerScreen.boss.invulnerable = false;
					RunnerScreen.boss.stage = 0;
					RunnerScreen.boss.hitsLeft = 3;
					RunnerScreen.boss.posX = 350;

					
					RunnerScreen.boss.variant = new Random().nextInt(3);

					if(RunnerScreen.boss.variant == 0){
						RunnerScreen.boss.posY = 120;
					} else if (RunnerScreen.boss.variant == 1){
						RunnerScreen.boss.posY = 116;
					} else  {
						RunnerScreen.boss.posY = 65;
					}
				}
			}

//
//  scrolling backgrounds
//

			scrollA -= 2 * RunnerScreen.hero.speed;
			RunnerScreen.scrollB -= 2 * RunnerScreen.hero.speed;

			// Both tiles move left 2 pixels per frame per speed unit; when one reaches -320 it
			// jumps to 320 and the other snaps to 0, keeping the pair exactly 320 apart. At speed
			// 1, tile A goes from 0 to -320 in 160 frames.
			if (scrollA <= -320) {
				scrollA = 320;
				RunnerScreen.scrollB = 0;
				// The pending switch is applied only as the tile wraps to the right edge, so the
				// image change happens off-screen.
				if (switchBackgroundA) {
					switchBackgroundA = false;
					if (RunnerScreen.groundType == Platform.ROAD_1) {
						RunnerScreen.backgroundA = ResourceManager.IMAGE_BACKGROUND_PLAY_SCREEN;
					} else {
						RunnerScreen.backgroundA = ResourceManager.IMAGE_BACKGROUND_PLAY_SCREEN_BACK;
					}
				}
			}
			if (RunnerScreen.scrollB <= -320) {
				RunnerScreen.scrollB = 320;
				scrollA = 0;
				if (switchBackgroundB) {
					switchBackgroundB = false;
					if (RunnerScreen.groundType == Platform.ROAD_1) {
						RunnerScreen.backgroundB = ResourceManager.IMAGE_BACKGROUND_PLAY_SCREEN;
					} else {
						RunnerScreen.backgroundB = ResourceManager.IMAGE_BACKGROUND_PLAY_SCREEN_BACK;
					}
				}
			}

//
//  hero collisions
//

			for (int n = 0; n < RunnerScreen.platforms.length; ++n) {
				RunnerScreen.platforms[n].scroll(RunnerScreen.hero.speed);

				final Platform platform = RunnerScreen.platforms[n];
				// A running or crouching hero over a gap platform starts falling once its 40-pixel
				// body lies inside the gap, between margins of 35 pixels on ROAD_1 platforms and
				// 96 on others, eased by 10 on the left. maxX then caps the hero's x so it slides
				// left with the ground.
				if (!hero.falling && platform.gap && (hero.motion == 0 || hero.motion == 3)) {
					if (platform.kind == Platform.ROAD_1) {
						if (hero.posX > platform.posX + 35 - 10 && hero.posX + 40 < platform.posX + platform.width - 35 && !hero.falling) {
							hero.falling = true;
							hero.maxX = platform.posX + 50;
						}
					} else {
						if (hero.posX > platform.posX + 96 - 10 && hero.posX + 40 < platform.posX + platform.width - 96 && !hero.falling) {
							hero.falling = true;
							hero.maxX = platform.posX + 106;
						}
					}
				}
			}

//
//  new platforms
//

			for (int n = 0; n < RunnerScreen.platforms.length; ++n) {
				// A platform more than 50 pixels past the left edge is moved to the end of the
				// chain. Platform 0 joins after the last platform with a 1-in-10 gap chance;
				// others join after their predecessor with an 11-in-30 gap chance.
				final Random random = new Random();
				if (n == 0 && RunnerScreen.platforms[n].posX < -50 - RunnerScreen.platforms[n].width) {
					RunnerScreen.platforms[n].setup(RunnerScreen.platforms[RunnerScreen.platforms.length - 1].posX + RunnerScreen.platforms[RunnerScreen.platforms.length - 1].width, RunnerScreen.groundType, random.nextInt(10) == 0);

					// Each recycle of platform 0 also respawns the power-up at x 400, y 100.
					// nextInt(5) % 3 gives kinds 0 and 1 with chance 2/5 each and kind 2 with 1/5;
					// the sizes set here are its hitbox.
					powerUp.posX = 400;
					powerUp.posY = 100;
					powerUp.kind = random.nextInt(5) % 3;
					powerUp.active = true;
					if (powerUp.kind == 0) {
						powerUp.width = 16;
						powerUp.height = 28;
					} else if (powerUp.kind == 1) {
						powerUp.width = 20;
						powerUp.height = 20;
					} else {
						powerUp.width = 24;
						powerUp.height = 18;
					}
				}
				if (RunnerScreen.platforms[n].posX < -50 - RunnerScreen.platforms[n].width) {
					RunnerScreen.platforms[n].setup(RunnerScreen.platforms[n - 1].posX + RunnerScreen.platforms[n - 1].width, RunnerScreen.groundType, random.nextInt(30) <= 10);
					// A solid recycled platform gets a flyer with a 1-in-10 chance, at a random x
					// on that platform, in the first free slot; if all three flyers are active
					// none spawns.
					if (!RunnerScreen.platforms[n].gap && random.nextInt(10) == 0) {
						for (int i = 0; i < RunnerScreen.flyers.length; ++i) {
							if (!RunnerScreen.flyers[i].active) {
								final Flyer flyer = RunnerScreen.flyers[i];
								final Platform platform = RunnerScreen.platforms[n];
								final Random random2 = new Random();
								flyer.active = true;
								flyer.stompable = true;
								flyer.posX = platform.posX + random2.nextInt(platform.width);
								flyer.kind = random2.nextInt(1000) % 2;
								if (flyer.kind == 0) {
									flyer.posY = 184;
									flyer.width = 28;
									break;
								}
								flyer.posY = 181;
								flyer.width = 34;
								break;
							}
						}
					}
				}
				// Each frame a solid platform still right of the screen has an 11-in-35 chance to
				// place an obstacle in the first free slot; the break after setup ends the slot
				// search, so one obstacle per trigger. ROAD_1 ground uses kinds 0 to 2, other
				// ground kinds 3 and 4, and the sizes set are the collision box.
				if (!RunnerScreen.platforms[n].gap && RunnerScreen.platforms[n].posX > 320 && random.nextInt(35) <= 10) {
					for (int i = 0; i < RunnerScreen.obstacles.length; ++i) {
						if (!RunnerScreen.obstacles[i].active) {
							final Box box = RunnerScreen.obstacles[i];
							final Platform platform = RunnerScreen.platforms[n];
							final Random random3 = new Random();
							box.active = true;
							box.posX = platform.posX + random3.nextInt(platform.width);
							if (groundType == Platform.ROAD_1) {
								box.kind = random3.nextInt(1000) % 3;
								if (box.kind == 0) {
									box.posY = 146;
									box.sizeX = 43;
									box.sizeY = 60;
									break;
								}
								if (box.kind == 1) {
									box.posY = 154;
									box.sizeX = 63;
									box.sizeY = 50;
									break;
								}
								box.posY = 72;
								box.sizeX = 46;
								box.sizeY = 48;
								break;
							} else {
								box.kind = random3.nextInt(1000) % 2 + 3;
								if (box.kind == 3) {
									box.posY = 153;
									box.sizeX = 56;
									box.sizeY = 50;
									break;
								}
								box.posY = 128;
								box.sizeX = 87;
								box.sizeY = 75;
								break;
							}
						}
					}
				}
			}

//
//  hero animation
//

			
			++hero.frameCounter;
			// Resets the counter if it wraps past the int maximum, so the modulo-based animation
			// frames never go negative.
			if (hero.frameCounter < 0) {
				hero.frameCounter = 0;
			}

			// A charged shot cannot be held while every enemy slot is in use.
			if (activeEnemies >= maxEnemies && hero.attack == 2) {
				hero.attack = 0;
			}

			if (hero.frameCounter > 5 && hero.attack == 1) {
				hero.attack = 0;
			}

			// While attacking, frame 10 upgrades to a charged shot and frame 21 launches it into
			// the next enemy slot and ends the attack.
			if (hero.attacking) {
				if (hero.frameCounter == 10 && activeEnemies < maxEnemies) {
					hero.attack = 2;
				}
				if (hero.frameCounter > 20) {
					if (activeEnemies < maxEnemies) {
						enemies[activeEnemies].spawnAt(hero);
						++activeEnemies;
					}
					hero.attacking = false;
					hero.attack = 0;
				}
			}

//
//  high jump
//

			++hero.flightTimer;
			// Flight from a kind-2 power-up lasts 200 frames, or less if the crouch key forces
			// flightTimer past 200; then the hero drops into a jump with velocityY 10 and normal
			// speed.
			if (hero.flightTimer > 200 && hero.motion == 1) {
				hero.motion = 2;
				hero.velocityY = 10;
				hero.speed = 1;
			}

//
//  hero movement
//

			if (hero.motion == 2) {
				// Height falls by velocityY, and velocityY drops by 1 each frame. From y 143 with
				// velocityY 13 the hero peaks at y 52 after 13 frames and is back at 143 after 27;
				// the 28th step passes 143 and is clamped, ending the jump.
				hero.posY -= hero.velocityY;
				--hero.velocityY;
				if (hero.posY > 143) {
					hero.posY = 143;
					hero.motion = 0;
				}
			}

			if (hero.falling) {
				// Falling sinks 2 pixels per frame while maxX moves with the ground, dragging the
				// hero left; from y 143 the hero passes the loss line at 240 after 49 frames.
				hero.posY += 2;
				hero.maxX -= 4 * hero.speed;
				if (hero.posX > hero.maxX) {
					hero.posX = hero.maxX;
				}
			}

//
//  hero get hit
//

			if (hero.hurt) {
				// Hurt lasts 11 frames; while it is set, further hits skip the life loss.
				++hero.hurtTimer;
				if (hero.hurtTimer > 10) {
					hero.hurtTimer = 0;
					hero.hurt = false;
				}
			}

//
//  power-up game logic
//

			powerUp.posX -= RunnerScreen.hero.speed * 4;
			// Power-up overlap uses a 40x40 hero box. Kind 0 adds 5 to score and to tick, which
			// also brings the boss and ground schedules forward; kind 1 adds a life up to the cap
			// of 5; kind 2 starts flight at y 90 and double speed.
			int pickup = 0;
			if (powerUp.active && powerUp.posX < hero.posX + 40 && powerUp.posX + powerUp.width > hero.posX && powerUp.posY < hero.posY + 40 && powerUp.posY + powerUp.height > hero.posY) {
				if (powerUp.kind == 0) {
					powerUp.active = false;
					pickup = 1;
				} else if (powerUp.kind == 1) {
					powerUp.active = false;
					pickup = 2;
				} else {
					powerUp.active = false;
					pickup = 3;
				}
			}

			if (pickup == 1) {
				stats.setScore(stats.getScore() + 5);
				tick += 5;
			} else if (pickup == 2) {
				if (stats.getLives() < 5) {
					stats.setLives(stats.getLives() + 1);
				}
			} else if (pickup == 3) {
				RunnerScreen.hero.motion = 1;
				RunnerScreen.hero.flightTimer = 0;
				RunnerScreen.hero.speed = 2;
				RunnerScreen.hero.posY = 90;
			}

//
//  obstacles collision/movement
//

			for (int i = 0; i < RunnerScreen.obstacles.length; ++i) {
				if (RunnerScreen.obstacles[i].active) {
					final Box box = RunnerScreen.obstacles[i];
					final int speed = RunnerScreen.hero.speed;
					// Obstacles move with the ground at 4 pixels per speed unit and are freed once
					// 100 pixels past the left edge.
					box.posX -= speed * 4;
					if (box.posX < -100) {
						box.active = false;
					}
					// At normal speed the high kind-2 obstacle descends 3 pixels a frame once
					// within 150 pixels of the left; from y 72 it reaches 90 in six steps and
					// stops.
					if (speed == 1 && box.kind == 2 && box.posY < 90 && box.posX < 150) {
						box.posY += 3;
					}
					++box.frame;
					if (box.frame < 0) {
						box.frame = 0;
					}

					boolean hitBox = false;

					// During melee the strike zone is x + 40 to + 80 from the hero. Kind 2 needs
					// the hero's top edge inside its vertical span; other kinds are hit when the
					// hero is low (y over 100), or when the obstacle sits above 100 and the hero
					// is flying.
					if (hero.attack == 1) {
						if (box.kind == 2) {
							if (box.posX < hero.posX + 80 && box.posX + box.sizeX > hero.posX + 40 && box.posY < hero.posY && box.posY + box.sizeY > hero.posY) {
								box.active = false;
							}
						} else {
							if (box.posX < hero.posX + 80 && box.posX + box.sizeX > hero.posX + 40 && hero.posY > 100) {
								box.active = false;
							} else if (box.posX < hero.posX + 80 && box.posX + box.sizeX > hero.posX + 40 && box.posY < 100 && hero.motion == 1) {
								box.active = false;
							}
						}
					} else if (box.kind == 2) {
						if (box.posX < hero.posX + 50 && box.posX + box.sizeX > hero.posX && box.posY < hero.posY && box.posY + box.sizeY > hero.posY) {
							box.active = false;
							if (!hero.hurt) {
								hero.hurt = true;
								hitBox = true;
							}
						}
					} else if (box.posX < hero.posX + 50 && box.posX + box.sizeX > hero.posX && hero.posY > 100) {
						box.active = false;
						if (!hero.hurt) {
							hero.hurt = true;
							hitBox = true;
						}
					} else if (box.posX < hero.posX + 50 && box.posX + box.sizeX > hero.posX && box.posY < 100 && hero.motion == 1) {
						box.active = false;
						if (!hero.hurt) {
							hero.hurt = true;
							hitBox = true;
						}
					}

					if (hitBox) {
						stats.setLives(stats.getLives() - 1);
					}

					// Launched enemies destroy any obstacle overlapping their 40x36 box, which
					// starts 10 pixels right of the enemy's x.
					for (int j = 0; j < RunnerScreen.activeEnemies; ++j) {
						final Enemy enemy = RunnerScreen.enemies[j];
						if (box.posX < enemy.posX + 50 && box.posX + box.sizeX > enemy.posX + 10 && box.posY + box.sizeY > enemy.posY && box.posY < enemy.posY + 36) {
							box.active = false;
						}
					}
				}
			}

//
//  flyers collision/movement
//

			for (int i = 0; i < RunnerScreen.flyers.length; ++i) {
				// Flyers scroll every frame, active or not. A flyer hurts the hero at most once:
				// contact while running or crouching, over a 45-pixel hero width, clears
				// stompable, while a jumping or flying hero passes over it.
				final Flyer flyer = RunnerScreen.flyers[i];
				final int speed = RunnerScreen.hero.speed;
				flyer.posX -= speed * 4;
				if (flyer.posX < -30) {
					flyer.active = false;
				}
				boolean hitFly = false;
				if (flyer.stompable && flyer.active && (hero.motion == 0 || hero.motion == 3) && hero.posX < flyer.posX + flyer.width && hero.posX + 45 > flyer.posX) {
					flyer.stompable = false;
					if (!hero.hurt) {
						hero.hurt = true;
						hitFly = true;
					}
				}
				if (hitFly) {
					stats.setLives(stats.getLives() - 1);
				}
			}

//
//  enemies movement (when hero attacks)
//

			for (int i = 0; i < RunnerScreen.activeEnemies; ++i) {
				final Enemy enemy = RunnerScreen.enemies[i];
				final int speed = RunnerScreen.hero.speed;
				// Enemies travel right at 4 / speed pixels per frame with integer division, so 4
				// at normal speed and 2 in flight, and expire past x 320.
				enemy.posX += 4 / speed;
				if (enemy.posX > 320) {
					enemy.active = false;
				}
			}
			// Moves active enemies into lower slots: an inactive slot takes the position of later
			// active ones, and activeEnemies drops by the number moved. With a pool of one, any
			// inactive enemy empties the pool.
			int moved = 0;
			for (int i = 0; i < RunnerScreen.activeEnemies; ++i) {
				if (!RunnerScreen.enemies[i].active) {
					if (RunnerScreen.maxEnemies > 1) {
						for (int j = i + 1; j < RunnerScreen.activeEnemies; ++j) {
							if (RunnerScreen.enemies[j].active) {
								++moved;
								RunnerScreen.enemies[i].posX = RunnerScreen.enemies[j].posX;
								RunnerScreen.enemies[i].posY = RunnerScreen.enemies[j].posY;
								RunnerScreen.enemies[i].active = true;
								RunnerScreen.enemies[j].active = false;
							}
						}
					} else {
						RunnerScreen.activeEnemies = 0;
					}
				}
			}
			if (moved > 0) {
				RunnerScreen.activeEnemies -= moved;
			}

//
//  boss movement/collision detection
//

			if (RunnerScreen.boss.active) {
				// harmless and invulnerable each clear 36 frames after their timer is reset, and
				// phase counts frames within the current movement leg.
				final int speed = RunnerScreen.hero.speed;
				++boss.harmlessTimer;
				if (boss.harmlessTimer > 35) {
					boss.harmless = false;
				}
				++boss.invulnerableTimer;
				if (boss.invulnerableTimer > 35) {
					boss.invulnerable = false;
				}
				++boss.phase;
				if (boss.phase < 0) {
					boss.phase = 0;
				}
				boolean bossDefeated = false;

				// Once defeated holds and phase is past 40, the boss deactivates and a gem drop is
				// rolled below.
				if (boss.phase > 40 && boss.defeated) {
					boss.active = false;
					bossDefeated = true;
				} else {

					// stage 0: boss enters from the right until it reaches x = 250
					if (boss.stage == 0 && boss.posX > 250) {
						boss.posX -= 2;
						// Starting at 350 and moving 2 per frame, the boss reaches 250 exactly
						// after 50 frames, which begins stage 1 with phase reset.
						if (boss.posX == 250) {
							boss.stage = 1;
							boss.phase = 0;
						}
					}

					if (!boss.defeated && boss.stage == 1) {
						// Variant 0 rises to y 60, then swoops left to x 70 and back to 250 three
						// times at 6 pixels a frame, with height legs between. Each swoop lands
						// exactly on 70 or 250 because 180 is 30 steps of 6, and arrival jumps
						// phase to the next leg. At speed 2 the swoop stays high, otherwise it
						// dips toward 120; after phase 270 it drifts right and deactivates past
						// 320.
						if (boss.variant == 0) {
							if (boss.phase < 30) {
								if (boss.posY > 60) {
									boss.posY -= 2;
								}
							} else if (boss.phase < 60) {
								if (speed == 2) {
									if (boss.posX > 70) {
										boss.posX -= 6;
									}
									if (boss.posY > 60) {
										boss.posY -= 2;
									}
									if (boss.posX == 70) {
										boss.phase = 60;
									}
								} else {
									if (boss.posX > 70) {
										boss.posX -= 6;
									}
									if (boss.posY < 120) {
										boss.posY += 2;
									}
									if (boss.posX == 70) {
										boss.phase = 60;
									}
								}
							} else if (boss.phase < 90) {
								if (boss.posX < 250) {
									boss.posX += 6;
								}
								if (boss.posY > 60) {
									boss.posY -= 2;
								}
								if (boss.posX == 250) {
									boss.phase = 90;
								}
							} else if (boss.phase < 120) {
								if (boss.posY < 120) {
									boss.posY += 2;
								}
								if (boss.posY == 120) {
									boss.phase = 120;
								}
							} else if (boss.phase < 150) {
								if (speed == 2) {
									if (boss.posX > 70) {
										boss.posX -= 6;
									}
									if (boss.posY > 60) {
										boss.posY -= 2;
									}
									if (boss.posX == 70) {
										boss.phase = 150;
									}
								} else {
									if (boss.posX > 70) {
										boss.posX -= 6;
									}
									if (boss.posY < 120) {
										boss.posY += 2;
									}
									if (boss.posX == 70) {
										boss.phase = 150;
									}
								}
							} else if (boss.phase < 180) {
								if (boss.posX < 250) {
									boss.posX += 6;
								}
								if (boss.posY < 120) {
									boss.posY += 2;
								}
								if (boss.posX == 250) {
									boss.phase = 180;
								}
							} else if (boss.phase < 210) {
								if (boss.posY > 60) {
									boss.posY -= 2;
								}
								if (boss.posY == 60) {
									boss.phase = 210;
								}
							} else if (boss.phase < 240) {
								if (speed == 2) {
									if (boss.posX > 70) {
										boss.posX -= 6;
									}
									if (boss.posY > 60) {
										boss.posY -= 2;
									}
									if (boss.posX == 70) {
										boss.phase = 240;
									}
								} else {
									if (boss.posX > 70) {
										boss.posX -= 6;
									}
									if (boss.posY < 120) {
										boss.posY += 2;
									}
									if (boss.posX == 70) {
										boss.phase = 240;
									}
								}
							} else if (boss.phase < 270) {
								if (boss.posX < 250) {
									boss.posX += 6;
								}
								if (boss.posY < 120) {
									boss.posY += 2;
								}
								if (boss.posX == 250) {
									boss.phase = 270;
								}
							} else {
								boss.posX += 2;
								if (boss.posX > 320) {
									boss.active = false;
								}
							}
						} else if (boss.variant == 1) {
							// Variant 1 follows the same swoops between heights 56 and 116, but
							// has no branch for phase 90 to 119 or 180 to 209, so it holds still
							// during those legs.
							if (boss.phase < 30) {
								if (boss.posY > 56) {
									boss.posY -= 2;
								}
							} else if (boss.phase < 60) {
								if (speed == 2) {
									if (boss.posX > 70) {
										boss.posX -= 6;
									}
									if (boss.posY > 56) {
										boss.posY -= 2;
									}
									if (boss.posX == 70) {
										boss.phase = 60;
									}
								} else {
									if (boss.posX > 70) {
										boss.posX -= 6;
									}
									if (boss.posY < 116) {
										boss.posY += 2;
									}
									if (boss.posX == 70) {
										boss.phase = 60;
									}
								}
							} else if (boss.phase < 90) {
								if (boss.posX < 250) {
									boss.posX += 6;
								}
								if (boss.posY > 56) {
									boss.posY -= 2;
								}
								if (boss.posX == 250) {
									boss.phase = 90;
								}
							} else if (boss.phase >= 120) {
								if (boss.phase < 150) {
									if (speed == 2) {
										if (boss.posX > 70) {
											boss.posX -= 6;
										}
										if (boss.posY > 56) {
											boss.posY -= 2;
										}
										if (boss.posX == 70) {
											boss.phase = 150;
										}
									} else {
										if (boss.posX > 70) {
											boss.posX -= 6;
										}
										if (boss.posY < 116) {
											boss.posY += 2;
										}
										if (boss.posX == 70) {
											boss.phase = 150;
										}
									}
								} else if (boss.phase < 180) {
									if (boss.posX < 250) {
										boss.posX += 6;
									}
									if (boss.posY < 56) {
										boss.posY += 2;
									}
									if (boss.posX == 250) {
										boss.phase = 180;
									}
								} else if (boss.phase >= 210) {
									if (boss.phase < 240) {
										if (speed == 2) {
											if (boss.posX > 70) {
												boss.posX -= 6;
											}
											if (boss.posY > 56) {
												boss.posY -= 2;
											}
											if (boss.posX == 70) {
												boss.phase = 240;
											}
										} else {
											if (boss.posX > 70) {
												boss.posX -= 6;
											}
											if (boss.posY < 116) {
												boss.posY += 2;
											}
											if (boss.posX == 70) {
												boss.phase = 240;
											}
										}
									} else if (boss.phase < 270) {
										if (boss.posX < 250) {
											boss.posX += 6;
										}
										if (boss.posY < 56) {
											boss.posY += 2;
										}
										if (boss.posX == 250) {
											boss.phase = 270;
										}
									} else {
										boss.posX += 2;
										if (boss.posX > 320) {
											boss.active = false;
										}
									}
								}
							}
						} else if (boss.phase >= 30) {
							if (boss.phase < 60) {
								if (boss.posX > 60) {
									boss.posX -= 7;
								}
								if (boss.posX == 60) {
									boss.phase = 60;
								}
							} else if (boss.phase < 120) {
								if (boss.posX < 250) {
									boss.posX += 6;
								}
							} else if (boss.phase < 150) {
								if (boss.posX > 60) {
									boss.posX -= 7;
								}
								if (boss.posX == 60) {
									boss.phase = 150;
								}
							} else if (boss.phase < 210) {
								if (boss.posX < 250) {
									boss.posX += 6;
								}
							} else if (boss.phase < 240) {
								if (boss.posX > 60) {
									boss.posX -= 7;
								}
								if (boss.posX == 60) {
									boss.phase = 240;
								}
							} else if (boss.phase < 270) {
								if (boss.posX < 250) {
									boss.posX += 6;
								}
								if (boss.posX == 250) {
									boss.phase = 270;
								}
							} else {
								boss.posX += 2;
								if (boss.posX > 320) {
									boss.active = false;
								}
							}
						}
					}
				}
				if (bossDefeated) {
					final Random random4 = new Random();
					boolean dropCollectible = false;
					// Drop chance is 11 in 20 while spawnCount is 3 or less and 11 in 30 after;
					// the drop activates the first inactive gem, so gems light up left to right.
					if (spawnCount <= 3) {
						if (random4.nextInt(20) <= 10) {
							dropCollectible = true;
						}
					} else {
						if (random4.nextInt(30) <= 10) {
							dropCollectible = true;
						}
					}
					if (dropCollectible) {
						for (int i = 0; i < RunnerScreen.collectibles.length; ++i) {
							if (!RunnerScreen.collectibles[i].active) {
								++RunnerScreen.spawnCount;
								RunnerScreen.collectibles[i].active = true;
								break;
							}
						}
					}
				}
				boolean hitByBoss = false;

				// Melee hits the boss when its x is less than 80 pixels right of the hero, with no
				// vertical check; a variant 2 boss can be struck only while flying. A hit makes
				// the boss invulnerable and harmless for 36 frames.
				if (hero.attack == 1) {
					if (!boss.invulnerable) {
						if (boss.variant != 2) {
							if (boss.posX < hero.posX + 80) {
								boss.invulnerable = true;
								boss.invulnerableTimer = 0;
								boss.harmless = true;
								boss.harmlessTimer = 0;
								boss.takeHit();
							}
						} else if (hero.motion == 1 && boss.posX < hero.posX + 80) {
							boss.invulnerable = true;
							boss.invulnerableTimer = 0;
							boss.harmless = true;
							boss.harmlessTimer = 0;
							boss.takeHit();
						}
					}
				} else if (!boss.harmless) {
					if (boss.variant != 2) {
						if (boss.posX < hero.posX + 50) {
							boss.harmless = true;
							boss.harmlessTimer = 0;
							if (!hero.hurt) {
								hero.hurt = true;
								hitByBoss = true;
							}
						}
					} else if (hero.motion != 3 && boss.posX < hero.posX + 50) {
						boss.harmless = true;
						boss.harmlessTimer = 0;
						if (!hero.hurt) {
							hero.hurt = true;
							hitByBoss = true;
						}
					}
				}
				if (hitByBoss) {
					stats.setLives(stats.getLives() - 1);
				}
				for (int i = 0; i < RunnerScreen.activeEnemies; ++i) {
					final Enemy enemy = RunnerScreen.enemies[i];
					// Launched enemies hit the boss through a 70x70 boss box, subject to the same
					// invulnerability window.
					if (boss.posX < enemy.posX + 50 && boss.posX + 70 > enemy.posX + 10 && boss.posY + 70 > enemy.posY && boss.posY < enemy.posY + 36 && !boss.invulnerable) {
						boss.invulnerable = true;
						boss.invulnerableTimer = 0;
						boss.hitsLeft--;
						boss.takeHit();
					}
				}
			}
		}

//
//  check end of level conditions
//

		if (allCollectiblesActive()) {
			++this.endCounter;
			if (this.endCounter >= 40) {
				gameOver = true;
			}
		}

		if (gameOver) {
			++this.endCounter;
			// At 400 the bonus is added and storage, opened around the check, decides between the
			// result screen for a high score and the menu.
			if (this.endCounter >= 400) {
				stats.setScore(stats.getScore() + stats.getBonus());
				this.game.getStorage().open();
				if (this.game.getStorage().isHighScore(stats)) {
					this.game.setScreen(new ResultScreen(this.game));
				} else {
					this.game.setScreen(new MenuScreen(this.game));
				}
				this.game.getStorage().close();
				this.endCounter = 0;
				Runtime.getRuntime().gc();
			}
		}

		// Loss path: no lives left or the hero below the screen; after 40 frames the bonus is
		// added, and a high score leads to name entry, otherwise the game-over screen.
		if (stats.getLives() == 0 || RunnerScreen.hero.posY > 240) {
			++this.endCounter;
			if (this.endCounter >= 40) {
				stats.setScore(stats.getScore() + stats.getBonus());
				this.game.getStorage().open();
				if (this.game.getStorage().isHighScore(stats)) {
					this.game.setScreen(new NameEntryScreen(this.game));
				} else {
					this.game.setScreen(new GameOverScreen(this.game));
				}
				this.game.getStorage().close();
				this.endCounter = 0;
				Runtime.getRuntime().gc();
			}
		}

//
//  screen rendering
//

		Sprites.draw(ResourceManager.bufferGraphics, this.game, RunnerScreen.backgroundA, scrollA, 0);
		// All drawing goes to the offscreen buffer back to front: backgrounds, platforms, boss,
		// hero, obstacles, flyers, power-up, enemies, gems, then the HUD.
		Sprites.draw(ResourceManager.bufferGraphics, this.game, RunnerScreen.backgroundB, RunnerScreen.scrollB, 0);

		for (int i = 0; i < RunnerScreen.platforms.length; ++i) {
			RunnerScreen.platforms[i].draw(this.game, ResourceManager.bufferGraphics);
		}

		final Graphics g = ResourceManager.bufferGraphics;

		if (boss.active) {
			if (!boss.defeated) {
				if (boss.variant == 0) {
					// Frames come from a horizontal strip: phase % 15 / 5 gives frames 0, 1, 2 for
					// five ticks each, times the frame width; the defeated images use % 10 / 5 for
					// two frames.
					Sprites.drawFrame(g, game, ResourceManager.IMAGE_FIDE_UP, boss.posX, boss.posY, 61 * (boss.phase % 15 / 5), 0, 61, 73);
				} else if (boss.variant == 1) {
					Sprites.drawFrame(g, game, ResourceManager.IMAGE_MABU_UP, boss.posX, boss.posY, 73 * (boss.phase % 15 / 5), 0, 73, 77);
				} else {
					Sprites.drawFrame(g, game, ResourceManager.IMAGE_XEN_UP, boss.posX, boss.posY, 97 * (boss.phase % 15 / 5), 0, 97, 93);
				}
			} else if (boss.variant == 0) {
				Sprites.drawFrame(g, game, ResourceManager.IMAGE_FIDE_DOWN, boss.posX, boss.posY, 71 * (boss.phase % 10 / 5), 0, 71, 82);
			} else if (boss.variant == 1) {
				Sprites.drawFrame(g, game, ResourceManager.IMAGE_MABU_DOWN, boss.posX, boss.posY, 73 * (boss.phase % 10 / 5), 0, 73, 77);
			} else {
				Sprites.drawFrame(g, game, ResourceManager.IMAGE_XEN_DOWN, boss.posX, boss.posY, 97 * (boss.phase % 10 / 5), 0, 97, 93);
			}
		}

		// The hero image depends on motion and attack; running cycles six 51-pixel frames of 3
		// ticks each, and crouching shows the jump strip frame at x 232, the fifth 58-pixel frame.
		switch (RunnerScreen.hero.motion) {
		case 0: {
			if (hero.attack == 0) {
				Sprites.drawFrame(g, game, ResourceManager.IMAGE_RUN, hero.posX, hero.posY, 51 * (hero.frameCounter % 18 / 3), 0, 51, 62);
				break;
			}
			if (hero.attack == 1) {
				Sprites.draw(g, game, ResourceManager.IMAGE_HIT, hero.posX, hero.posY);
				break;
			}
			Sprites.draw(g, game, ResourceManager.IMAGE_KAME_JOKO_READY, hero.posX + 47, hero.posY + 18);
			Sprites.draw(g, game, ResourceManager.IMAGE_FIRE, hero.posX, hero.posY);
			break;
		}
		case 1: {
			if (hero.attack == 0) {
				Sprites.drawFrame(g, game, ResourceManager.IMAGE_FALL, hero.posX, hero.posY, 60 * (hero.frameCounter % 12 / 3), 0, 60, 71);
				break;
			}
			if (hero.attack == 1) {
				Sprites.draw(g, game, ResourceManager.IMAGE_FALL_HIT, hero.posX, hero.posY + 11);
				break;
			}
			Sprites.draw(g, game, ResourceManager.IMAGE_KAME_JOKO_READY, hero.posX + 50, hero.posY + 13);
			Sprites.draw(g, game, ResourceManager.IMAGE_FALL_FIRE, hero.posX, hero.posY);
			break;
		}
		case 2: {
			if (hero.attack == 0) {
				Sprites.drawFrame(g, game, ResourceManager.IMAGE_JUMP, hero.posX, hero.posY, 58 * (hero.frameCounter % 20 / 5), 0, 58, 61);
				break;
			}
			if (hero.attack == 2) {
				Sprites.draw(g, game, ResourceManager.IMAGE_KAME_JOKO_READY, hero.posX + 47, hero.posY + 18);
				Sprites.draw(g, game, ResourceManager.IMAGE_FIRE, hero.posX, hero.posY);
				break;
			}
			if (hero.attack == 1) {
				Sprites.draw(g, game, ResourceManager.IMAGE_HIT, hero.posX, hero.posY);
				break;
			}
			break;
		}
		case 3: {
			Sprites.drawFrame(g, game, ResourceManager.IMAGE_JUMP, hero.posX, hero.posY, 232, 0, 58, 61);
			break;
		}
		}

		for (int i = 0; i < RunnerScreen.obstacles.length; ++i) {
			final Box box = RunnerScreen.obstacles[i];
			if (box.active) {
				// Each kind picks its strip frame from box.frame; kind 1, for example, cycles four
				// frames of 6 ticks with frame % 24 / 6.
				switch (box.kind) {
				case 0: {
					Sprites.draw(g, game, ResourceManager.IMAGE_MON_1, box.posX, box.posY);
					break;
				}
				case 1: {
					Sprites.drawFrame(g, game, ResourceManager.IMAGE_MON_2, box.posX, box.posY, box.sizeX * (box.frame % 24 / 6), 0, box.sizeX, box.sizeY);
					break;
				}
				case 2: {
					Sprites.drawFrame(g, game, ResourceManager.IMAGE_MON_3, box.posX, box.posY, box.sizeX * (box.frame % 12 / 4), 0, box.sizeX, box.sizeY);
					break;
				}
				case 3: {
					Sprites.drawFrame(g, game, ResourceManager.IMAGE_MON_4, box.posX, box.posY, box.sizeX * (box.frame % 18 / 6), 0, box.sizeX, box.sizeY);
					break;
				}
				case 4: {
					Sprites.drawFrame(g, game, ResourceManager.IMAGE_MON_5, box.posX, box.posY, box.sizeX * (box.frame % 12 / 6), 0, box.sizeX, box.sizeY);
					break;
				}
				}
			}
		}

		for (int i = 0; i < RunnerScreen.flyers.length; ++i) {
			final Flyer flyer = RunnerScreen.flyers[i];
			if (RunnerScreen.flyers[i].active) {
				if (flyer.kind == 0) {
					Sprites.draw(g, game, ResourceManager.IMAGE_OC, flyer.posX, flyer.posY);
				} else {
					Sprites.draw(g, game, ResourceManager.IMAGE_CUA, flyer.posX, flyer.posY);
				}
			}
		}

		if (RunnerScreen.powerUp.active) {
			if (powerUp.kind == 0) {
				Sprites.draw(g, game, ResourceManager.IMAGE_BANANA, powerUp.posX, powerUp.posY);
			} else if (powerUp.kind == 1) {
				Sprites.draw(g, game, ResourceManager.IMAGE_BEAN, powerUp.posX, powerUp.posY);
			} else {
				Sprites.draw(g, game, ResourceManager.IMAGE_CLOUD, powerUp.posX, powerUp.posY);
			}
		}

		for (int i = 0; i < RunnerScreen.activeEnemies; ++i) {
			final Enemy enemy = RunnerScreen.enemies[i];
			if (enemy.active) {
				Sprites.draw(g, game, ResourceManager.IMAGE_KAME_JOKO_GO, enemy.posX, enemy.posY);
			}
		}

		for (int i = 0; i < RunnerScreen.collectibles.length; ++i) {
			final Collectible collectible = RunnerScreen.collectibles[i];
			if (collectible.active) {
				// Active and inactive gems use different images at the same fixed slot, so all
				// seven positions are always shown.
				switch (collectible.kind) {
				case 1: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM1, collectible.posX, collectible.posY);
					break;
				}
				case 2: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM2, collectible.posX, collectible.posY);
					break;
				}
				case 3: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM3, collectible.posX, collectible.posY);
					break;
				}
				case 4: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM4, collectible.posX, collectible.posY);
					break;
				}
				case 5: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM5, collectible.posX, collectible.posY);
					break;
				}
				case 6: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM6, collectible.posX, collectible.posY);
					break;
				}
				case 7: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM7, collectible.posX, collectible.posY);
					break;
				}
				}
			} else {
				switch (collectible.kind) {
				case 1: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM1_EX, collectible.posX, collectible.posY);
					break;
				}
				case 2: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM2_EX, collectible.posX, collectible.posY);
					break;
				}
				case 3: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM3_EX, collectible.posX, collectible.posY);
					break;
				}
				case 4: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM4_EX, collectible.posX, collectible.posY);
					break;
				}
				case 5: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM5_EX, collectible.posX, collectible.posY);
					break;
				}
				case 6: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM6_EX, collectible.posX, collectible.posY);
					break;
				}
				case 7: {
					Sprites.draw(g, game, ResourceManager.IMAGE_GEM7_EX, collectible.posX, collectible.posY);
					break;
				}
				}
			}
		}

		ResourceManager.bufferGraphics.setColor(0, 0, 0);
		ResourceManager.bufferGraphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
		// The score label is entry 13 of the current text table.
		ResourceManager.bufferGraphics.drawString(Text.currentText[13] + " " + stats.getScore(), 0, 0, 20);

		// Five empty life slots are drawn first, then one filled icon per remaining life over
		// them.
		for (int i = 0; i < 5; ++i) {
			Sprites.draw(ResourceManager.bufferGraphics, this.game, ResourceManager.IMAGE_LIFE_LEFT, 1 + i * 25, 25);
		}
		for (int i = 0; i < stats.getLives(); ++i) {
			Sprites.draw(ResourceManager.bufferGraphics, this.game, ResourceManager.IMAGE_LIFE, 0 + i * 25, 24);
		}
		if (gameOver) {
			// On a win the first image shows while endCounter is below 150, then the second until
			// the screen changes at 400.
			if (this.endCounter < 150) {
				Sprites.draw(ResourceManager.bufferGraphics, this.game, ResourceManager.IMAGE_WIN_KAME_EX, 0, 0);
			} else {
				Sprites.draw(ResourceManager.bufferGraphics, this.game, ResourceManager.IMAGE_WIN_SCREEN_2, 0, 0);
			}
		}
		if (Text.portrait) {
			// The 320x240 offscreen image is copied to the real screen, rotated 90 degrees in
			// portrait; anchor 20 is Graphics TOP | LEFT.
			graphics.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_ROT90, 0, 0, 20);
		} else {
			graphics.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, Sprite.TRANS_NONE, 0, 0, 20);
		}
	}

	/**
	 * True only when every gem slot is active; an empty array would also give true.
	 */
	private static boolean allCollectiblesActive() {
		for (int n = 0; n < RunnerScreen.collectibles.length; ++n) {
			if (!RunnerScreen.collectibles[n].active) {
				return false;
			}
		}
		return true;
	}

	public static NameInput getNameInput() {
		return stats;
	}
}
