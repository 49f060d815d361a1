package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class RunnerScreen extends Screen {
	private int endCounter;
	private static boolean gameOver;
	private static boolean switchBackgroundB;
	private static boolean switchBackgroundA;
	private static int scrollA;
	private static int scrollB;
	private static int backgroundA;
	private static int backgroundB;
	private static int groundType;
	private static int frameTick;
	private static int tick;
	private static int spawnCount;
	private static Hero hero;
	private static Platform[] platforms;
	private static PowerUp powerUp;
	private static Box[] obstacles;
	public static int maxEnemies = 1;
	public static int activeEnemies;
	private static Enemy[] enemies;
	private static Flyer[] flyers;
	private static Boss boss;
	private static Collectible[] collectibles;

	public static NameInput stats;

	public RunnerScreen(final GamePlay.Game game) {
		super(game);
	}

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

	public static void resetGame() {
		gameOver = false;
		stats.setLives(5);
		stats.setScore(0);
		stats.setLevel(0);
		RunnerScreen.groundType = Platform.ROAD_1;
		scrollA = 0;
		scrollB = 320;
		backgroundA = 10;
		backgroundB = 10;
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
		while (n5 < RunnerScreen.maxEnemies) {
			RunnerScreen.enemies[n5] = new Enemy();
			++n5;
		}
		RunnerScreen.boss = new Boss();
		RunnerScreen.frameTick = 0;
		RunnerScreen.tick = 0;
	}

	public final void onShow() {
		this.game.getResources().loadImages(ResourceManager.playImageIds);
	}

	public final void onHide() {
		this.game.getResources().unloadImages(ResourceManager.playImageIds);
	}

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
						RunnerScreen.hero.attack = 2;
						RunnerScreen.hero.attacking = true;
						RunnerScreen.hero.frameCounter = 15;
						break;
					}
					case -1:
					case 50: {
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

	public final void paint(final Graphics graphics) {
		if (!gameOver) {

			++RunnerScreen.frameTick;

			if (RunnerScreen.frameTick == 10 ||
				(RunnerScreen.frameTick == 5 && RunnerScreen.hero.speed == 2)
			) {
	
				RunnerScreen.frameTick = 0;
	
				stats.setScore(stats.getScore() + 1);

				++RunnerScreen.tick;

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

			if (scrollA <= -320) {
				scrollA = 320;
				RunnerScreen.scrollB = 0;
				if (switchBackgroundA) {
					switchBackgroundA = false;
					if (RunnerScreen.groundType == Platform.ROAD_1) {
						RunnerScreen.backgroundA = 10;
					} else {
						RunnerScreen.backgroundA = 11;
					}
				}
			}
			if (RunnerScreen.scrollB <= -320) {
				RunnerScreen.scrollB = 320;
				scrollA = 0;
				if (switchBackgroundB) {
					switchBackgroundB = false;
					if (RunnerScreen.groundType == Platform.ROAD_1) {
						RunnerScreen.backgroundB = 10;
					} else {
						RunnerScreen.backgroundB = 11;
					}
				}
			}

//
//  hero collisions
//

			for (int n = 0; n < RunnerScreen.platforms.length; ++n) {
				RunnerScreen.platforms[n].scroll(RunnerScreen.hero.speed);

				final Hero hero = RunnerScreen.hero;
				final Platform platform = RunnerScreen.platforms[n];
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
				final Random random = new Random();
				if (n == 0 && RunnerScreen.platforms[n].posX < -50 - RunnerScreen.platforms[n].width) {
					RunnerScreen.platforms[n].setup(RunnerScreen.platforms[RunnerScreen.platforms.length - 1].posX + RunnerScreen.platforms[RunnerScreen.platforms.length - 1].width, RunnerScreen.groundType, random.nextInt(10) == 0);

					final PowerUp powerUp = RunnerScreen.powerUp;
					final int nextInt = random.nextInt(5);
					powerUp.posX = 400;
					powerUp.posY = 100;
					powerUp.kind = nextInt % 3;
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
					if (!RunnerScreen.platforms[n].gap && random.nextInt(10) == 0) {
						for (int n2 = 0; n2 < RunnerScreen.flyers.length; ++n2) {
							if (!RunnerScreen.flyers[n2].active) {
								final Flyer flyer = RunnerScreen.flyers[n2];
								final Platform platform2 = RunnerScreen.platforms[n];
								final Random random2 = new Random();
								flyer.active = true;
								flyer.stompable = true;
								flyer.posX = platform2.posX + random2.nextInt(platform2.width);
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
				if (!RunnerScreen.platforms[n].gap && RunnerScreen.platforms[n].posX > 320 && random.nextInt(35) <= 10) {
					for (int n3 = 0; n3 < RunnerScreen.obstacles.length; ++n3) {
						if (!RunnerScreen.obstacles[n3].active) {
							final Box box = RunnerScreen.obstacles[n3];
							final int groundType = RunnerScreen.groundType;
							final Platform platform3 = RunnerScreen.platforms[n];
							final Random random3 = new Random();
							box.active = true;
							box.posX = platform3.posX + random3.nextInt(platform3.width);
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

			final Hero hero3 = RunnerScreen.hero;
			final Enemy[] array = RunnerScreen.enemies;
			final Hero hero4 = hero3;
			final Enemy[] array2 = array;
			
			final Hero hero5 = hero4;
			++hero5.frameCounter;
			if (hero5.frameCounter < 0) {
				hero5.frameCounter = 0;
			}

			if (activeEnemies >= maxEnemies && hero5.attack == 2) {
				hero5.attack = 0;
			}

			if (hero5.frameCounter > 5 && hero5.attack == 1) {
				hero5.attack = 0;
			}

			if (hero5.attacking) {
				if (hero5.frameCounter == 10 && activeEnemies < maxEnemies) {
					hero5.attack = 2;
				}
				if (hero5.frameCounter > 20) {
					if (activeEnemies < maxEnemies) {
						array2[activeEnemies].spawnAt(hero5);
						++activeEnemies;
					}
					hero5.attacking = false;
					hero5.attack = 0;
				}
			}

//
//  high jump
//

			++hero5.flightTimer;
			if (hero5.flightTimer > 200 && hero5.motion == 1) {
				hero5.motion = 2;
				hero5.velocityY = 10;
				hero5.speed = 1;
			}

//
//  hero movement
//

			if (hero5.motion == 2) {
				hero5.posY -= hero5.velocityY;
				--hero5.velocityY;
				if (hero5.posY > 143) {
					hero5.posY = 143;
					hero5.motion = 0;
				}
			}

			if (hero5.falling) {
				hero5.posY += 2;
				hero5.maxX -= 4 * hero5.speed;
				if (hero5.posX > hero5.maxX) {
					hero5.posX = hero5.maxX;
				}
			}

//
//  hero get hit
//

			if (hero5.hurt) {
				++hero5.hurtTimer;
				if (hero5.hurtTimer > 10) {
					hero5.hurtTimer = 0;
					hero5.hurt = false;
				}
			}

//
//  power-up game logic
//

			final PowerUp powerUp2 = RunnerScreen.powerUp;
			powerUp2.posX -= RunnerScreen.hero.speed * 4;
			final PowerUp powerUp4 = RunnerScreen.powerUp;
			final Hero hero7 = RunnerScreen.hero;
			final PowerUp powerUp5 = powerUp4;
			int n4 = 0;
			if (powerUp4.active && powerUp5.posX < hero7.posX + 40 && powerUp5.posX + powerUp5.width > hero7.posX && powerUp5.posY < hero7.posY + 40 && powerUp5.posY + powerUp5.height > hero7.posY) {
				if (powerUp5.kind == 0) {
					powerUp5.active = false;
					n4 = 1;
				} else if (powerUp5.kind == 1) {
					powerUp5.active = false;
					n4 = 2;
				} else {
					powerUp5.active = false;
					n4 = 3;
				}
			}
			final int n5 = n4;

			if (n4 == 1) {
				stats.setScore(stats.getScore() + 5);
				tick += 5;
			} else if (n5 == 2) {
				if (stats.getLives() < 5) {
					stats.setLives(stats.getLives() + 1);
				}
			} else if (n5 == 3) {
				RunnerScreen.hero.motion = 1;
				RunnerScreen.hero.flightTimer = 0;
				RunnerScreen.hero.speed = 2;
				RunnerScreen.hero.posY = 90;
			}

//
//  obstacles collision/movement
//

			for (int n6 = 0; n6 < RunnerScreen.obstacles.length; ++n6) {
				if (RunnerScreen.obstacles[n6].active) {
					final Box box2 = RunnerScreen.obstacles[n6];
					final int f = RunnerScreen.hero.speed;
					final Box box3 = box2;
					box2.posX -= f * 4;
					if (box3.posX < -100) {
						box3.active = false;
					}
					if (f == 1 && box3.kind == 2 && box3.posY < 90 && box3.posX < 150) {
						box3.posY += 3;
					}
					++box3.frame;
					if (box3.frame < 0) {
						box3.frame = 0;
					}

					final Hero hero8 = RunnerScreen.hero;
					final Box box4 = RunnerScreen.obstacles[n6];
					final Hero hero9 = hero8;
					boolean hitBox = false;

					if (hero8.attack == 1) {
						if (box4.kind == 2) {
							if (box4.posX < hero9.posX + 80 && box4.posX + box4.sizeX > hero9.posX + 40 && box4.posY < hero9.posY && box4.posY + box4.sizeY > hero9.posY) {
								box4.active = false;
							}
						} else {
							if (box4.posX < hero9.posX + 80 && box4.posX + box4.sizeX > hero9.posX + 40 && hero9.posY > 100) {
								box4.active = false;
							} else if (box4.posX < hero9.posX + 80 && box4.posX + box4.sizeX > hero9.posX + 40 && box4.posY < 100 && hero9.motion == 1) {
								box4.active = false;
							}
						}
					} else if (box4.kind == 2) {
						if (box4.posX < hero9.posX + 50 && box4.posX + box4.sizeX > hero9.posX && box4.posY < hero9.posY && box4.posY + box4.sizeY > hero9.posY) {
							box4.active = false;
							if (!hero9.hurt) {
								hero9.hurt = true;
								hitBox = true;
							}
						}
					} else if (box4.posX < hero9.posX + 50 && box4.posX + box4.sizeX > hero9.posX && hero9.posY > 100) {
						box4.active = false;
						if (!hero9.hurt) {
							hero9.hurt = true;
							hitBox = true;
						}
					} else if (box4.posX < hero9.posX + 50 && box4.posX + box4.sizeX > hero9.posX && box4.posY < 100 && hero9.motion == 1) {
						box4.active = false;
						if (!hero9.hurt) {
							hero9.hurt = true;
							hitBox = true;
						}
					}

					if (hitBox) {
						stats.setLives(stats.getLives() - 1);
					}

					for (int n7 = 0; n7 < RunnerScreen.activeEnemies; ++n7) {
						final Enemy enemy = RunnerScreen.enemies[n7];
						final Box box5 = RunnerScreen.obstacles[n6];
						final Enemy enemy2 = enemy;
						if (box5.posX < enemy2.posX + 50 && box5.posX + box5.sizeX > enemy2.posX + 10 && box5.posY + box5.sizeY > enemy2.posY && box5.posY < enemy2.posY + 36) {
							box5.active = false;
						}
					}
				}
			}

//
//  flyers collision/movement
//

			for (int n8 = 0; n8 < RunnerScreen.flyers.length; ++n8) {
				final Flyer flyer2 = RunnerScreen.flyers[n8];
				final int f2 = RunnerScreen.hero.speed;
				final Flyer flyer3 = flyer2;
				flyer2.posX -= f2 * 4;
				if (flyer3.posX < -30) {
					flyer3.active = false;
				}
				final Hero hero10 = RunnerScreen.hero;
				final Flyer flyer4 = RunnerScreen.flyers[n8];
				final Hero hero11 = hero10;
				boolean hitFly = false;
				if (flyer4.stompable && flyer4.active && (hero11.motion == 0 || hero11.motion == 3) && hero11.posX < flyer4.posX + flyer4.width && hero11.posX + 45 > flyer4.posX) {
					flyer4.stompable = false;
					if (!hero11.hurt) {
						hero11.hurt = true;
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

			for (int n9 = 0; n9 < RunnerScreen.activeEnemies; ++n9) {
				final Enemy enemy3 = RunnerScreen.enemies[n9];
				final int f3 = RunnerScreen.hero.speed;
				final Enemy enemy4 = enemy3;
				enemy3.posX += 4 / f3;
				if (enemy4.posX > 320) {
					enemy4.active = false;
				}
			}
			int n10 = 0;
			for (int n11 = 0; n11 < RunnerScreen.activeEnemies; ++n11) {
				if (!RunnerScreen.enemies[n11].active) {
					if (RunnerScreen.maxEnemies > 1) {
						for (int n12 = n11 + 1; n12 < RunnerScreen.activeEnemies; ++n12) {
							if (RunnerScreen.enemies[n12].active) {
								++n10;
								RunnerScreen.enemies[n11].posX = RunnerScreen.enemies[n12].posX;
								RunnerScreen.enemies[n11].posY = RunnerScreen.enemies[n12].posY;
								RunnerScreen.enemies[n11].active = true;
								RunnerScreen.enemies[n12].active = false;
							}
						}
					} else {
						RunnerScreen.activeEnemies = 0;
					}
				}
			}
			if (n10 > 0) {
				RunnerScreen.activeEnemies -= n10;
			}

//
//  boss movement/collision detection
//

			if (RunnerScreen.boss.active) {
				final Boss boss = RunnerScreen.boss;
				final int f4 = RunnerScreen.hero.speed;
				final Boss boss2 = boss;
				++boss.harmlessTimer;
				if (boss2.harmlessTimer > 35) {
					boss2.harmless = false;
				}
				++boss2.invulnerableTimer;
				if (boss2.invulnerableTimer > 35) {
					boss2.invulnerable = false;
				}
				++boss2.phase;
				if (boss2.phase < 0) {
					boss2.phase = 0;
				}
				boolean bossDefeated = false;

				if (boss2.phase > 40 && boss2.defeated) {
					boss2.active = false;
					bossDefeated = true;
				} else {

					// stage 0: boss enters from the right until it reaches x = 250
					if (boss2.stage == 0 && boss2.posX > 250) {
						boss2.posX -= 2;
						if (boss2.posX == 250) {
							boss2.stage = 1;
							boss2.phase = 0;
						}
					}

					if (!boss2.defeated && boss2.stage == 1) {
						if (boss2.variant == 0) {
							if (boss2.phase < 30) {
								if (boss2.posY > 60) {
									boss2.posY -= 2;
								}
							} else if (boss2.phase < 60) {
								if (f4 == 2) {
									if (boss2.posX > 70) {
										boss2.posX -= 6;
									}
									if (boss2.posY > 60) {
										boss2.posY -= 2;
									}
									if (boss2.posX == 70) {
										boss2.phase = 60;
									}
								} else {
									if (boss2.posX > 70) {
										boss2.posX -= 6;
									}
									if (boss2.posY < 120) {
										boss2.posY += 2;
									}
									if (boss2.posX == 70) {
										boss2.phase = 60;
									}
								}
							} else if (boss2.phase < 90) {
								if (boss2.posX < 250) {
									boss2.posX += 6;
								}
								if (boss2.posY > 60) {
									boss2.posY -= 2;
								}
								if (boss2.posX == 250) {
									boss2.phase = 90;
								}
							} else if (boss2.phase < 120) {
								if (boss2.posY < 120) {
									boss2.posY += 2;
								}
								if (boss2.posY == 120) {
									boss2.phase = 120;
								}
							} else if (boss2.phase < 150) {
								if (f4 == 2) {
									if (boss2.posX > 70) {
										boss2.posX -= 6;
									}
									if (boss2.posY > 60) {
										boss2.posY -= 2;
									}
									if (boss2.posX == 70) {
										boss2.phase = 150;
									}
								} else {
									if (boss2.posX > 70) {
										boss2.posX -= 6;
									}
									if (boss2.posY < 120) {
										boss2.posY += 2;
									}
									if (boss2.posX == 70) {
										boss2.phase = 150;
									}
								}
							} else if (boss2.phase < 180) {
								if (boss2.posX < 250) {
									boss2.posX += 6;
								}
								if (boss2.posY < 120) {
									boss2.posY += 2;
								}
								if (boss2.posX == 250) {
									boss2.phase = 180;
								}
							} else if (boss2.phase < 210) {
								if (boss2.posY > 60) {
									boss2.posY -= 2;
								}
								if (boss2.posY == 60) {
									boss2.phase = 210;
								}
							} else if (boss2.phase < 240) {
								if (f4 == 2) {
									if (boss2.posX > 70) {
										boss2.posX -= 6;
									}
									if (boss2.posY > 60) {
										boss2.posY -= 2;
									}
									if (boss2.posX == 70) {
										boss2.phase = 240;
									}
								} else {
									if (boss2.posX > 70) {
										boss2.posX -= 6;
									}
									if (boss2.posY < 120) {
										boss2.posY += 2;
									}
									if (boss2.posX == 70) {
										boss2.phase = 240;
									}
								}
							} else if (boss2.phase < 270) {
								if (boss2.posX < 250) {
									boss2.posX += 6;
								}
								if (boss2.posY < 120) {
									boss2.posY += 2;
								}
								if (boss2.posX == 250) {
									boss2.phase = 270;
								}
							} else {
								boss2.posX += 2;
								if (boss2.posX > 320) {
									boss2.active = false;
								}
							}
						} else if (boss2.variant == 1) {
							if (boss2.phase < 30) {
								if (boss2.posY > 56) {
									boss2.posY -= 2;
								}
							} else if (boss2.phase < 60) {
								if (f4 == 2) {
									if (boss2.posX > 70) {
										boss2.posX -= 6;
									}
									if (boss2.posY > 56) {
										boss2.posY -= 2;
									}
									if (boss2.posX == 70) {
										boss2.phase = 60;
									}
								} else {
									if (boss2.posX > 70) {
										boss2.posX -= 6;
									}
									if (boss2.posY < 116) {
										boss2.posY += 2;
									}
									if (boss2.posX == 70) {
										boss2.phase = 60;
									}
								}
							} else if (boss2.phase < 90) {
								if (boss2.posX < 250) {
									boss2.posX += 6;
								}
								if (boss2.posY > 56) {
									boss2.posY -= 2;
								}
								if (boss2.posX == 250) {
									boss2.phase = 90;
								}
							} else if (boss2.phase >= 120) {
								if (boss2.phase < 150) {
									if (f4 == 2) {
										if (boss2.posX > 70) {
											boss2.posX -= 6;
										}
										if (boss2.posY > 56) {
											boss2.posY -= 2;
										}
										if (boss2.posX == 70) {
											boss2.phase = 150;
										}
									} else {
										if (boss2.posX > 70) {
											boss2.posX -= 6;
										}
										if (boss2.posY < 116) {
											boss2.posY += 2;
										}
										if (boss2.posX == 70) {
											boss2.phase = 150;
										}
									}
								} else if (boss2.phase < 180) {
									if (boss2.posX < 250) {
										boss2.posX += 6;
									}
									if (boss2.posY < 56) {
										boss2.posY += 2;
									}
									if (boss2.posX == 250) {
										boss2.phase = 180;
									}
								} else if (boss2.phase >= 210) {
									if (boss2.phase < 240) {
										if (f4 == 2) {
											if (boss2.posX > 70) {
												boss2.posX -= 6;
											}
											if (boss2.posY > 56) {
												boss2.posY -= 2;
											}
											if (boss2.posX == 70) {
												boss2.phase = 240;
											}
										} else {
											if (boss2.posX > 70) {
												boss2.posX -= 6;
											}
											if (boss2.posY < 116) {
												boss2.posY += 2;
											}
											if (boss2.posX == 70) {
												boss2.phase = 240;
											}
										}
									} else if (boss2.phase < 270) {
										if (boss2.posX < 250) {
											boss2.posX += 6;
										}
										if (boss2.posY < 56) {
											boss2.posY += 2;
										}
										if (boss2.posX == 250) {
											boss2.phase = 270;
										}
									} else {
										boss2.posX += 2;
										if (boss2.posX > 320) {
											boss2.active = false;
										}
									}
								}
							}
						} else if (boss2.phase >= 30) {
							if (boss2.phase < 60) {
								if (boss2.posX > 60) {
									boss2.posX -= 7;
								}
								if (boss2.posX == 60) {
									boss2.phase = 60;
								}
							} else if (boss2.phase < 120) {
								if (boss2.posX < 250) {
									boss2.posX += 6;
								}
							} else if (boss2.phase < 150) {
								if (boss2.posX > 60) {
									boss2.posX -= 7;
								}
								if (boss2.posX == 60) {
									boss2.phase = 150;
								}
							} else if (boss2.phase < 210) {
								if (boss2.posX < 250) {
									boss2.posX += 6;
								}
							} else if (boss2.phase < 240) {
								if (boss2.posX > 60) {
									boss2.posX -= 7;
								}
								if (boss2.posX == 60) {
									boss2.phase = 240;
								}
							} else if (boss2.phase < 270) {
								if (boss2.posX < 250) {
									boss2.posX += 6;
								}
								if (boss2.posX == 250) {
									boss2.phase = 270;
								}
							} else {
								boss2.posX += 2;
								if (boss2.posX > 320) {
									boss2.active = false;
								}
							}
						}
					}
				}
				if (bossDefeated) {
					final Random random4 = new Random();
					boolean dropCollectible = false;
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
						for (int n13 = 0; n13 < RunnerScreen.collectibles.length; ++n13) {
							if (!RunnerScreen.collectibles[n13].active) {
								++RunnerScreen.spawnCount;
								RunnerScreen.collectibles[n13].active = true;
								break;
							}
						}
					}
				}
				final Hero hero12 = RunnerScreen.hero;
				final Boss boss3 = RunnerScreen.boss;
				final Hero hero13 = hero12;
				boolean hitByBoss = false;

				if (hero12.attack == 1) {
					if (!boss3.invulnerable) {
						if (boss3.variant != 2) {
							if (boss3.posX < hero13.posX + 80) {
								boss3.invulnerable = true;
								boss3.invulnerableTimer = 0;
								boss3.harmless = true;
								boss3.harmlessTimer = 0;
								boss3.takeHit();
							}
						} else if (hero13.motion == 1 && boss3.posX < hero13.posX + 80) {
							boss3.invulnerable = true;
							boss3.invulnerableTimer = 0;
							boss3.harmless = true;
							boss3.harmlessTimer = 0;
							boss3.takeHit();
						}
					}
				} else if (!boss3.harmless) {
					if (boss3.variant != 2) {
						if (boss3.posX < hero13.posX + 50) {
							boss3.harmless = true;
							boss3.harmlessTimer = 0;
							if (!hero13.hurt) {
								hero13.hurt = true;
								hitByBoss = true;
							}
						}
					} else if (hero13.motion != 3 && boss3.posX < hero13.posX + 50) {
						boss3.harmless = true;
						boss3.harmlessTimer = 0;
						if (!hero13.hurt) {
							hero13.hurt = true;
							hitByBoss = true;
						}
					}
				}
				if (hitByBoss) {
					stats.setLives(stats.getLives() - 1);
				}
				for (int n14 = 0; n14 < RunnerScreen.activeEnemies; ++n14) {
					final Enemy enemy5 = RunnerScreen.enemies[n14];
					final Boss boss4 = RunnerScreen.boss;
					final Enemy enemy6 = enemy5;
					if (boss4.posX < enemy6.posX + 50 && boss4.posX + 70 > enemy6.posX + 10 && boss4.posY + 70 > enemy6.posY && boss4.posY < enemy6.posY + 36 && !boss4.invulnerable) {
						boss4.invulnerable = true;
						boss4.invulnerableTimer = 0;
						boss4.hitsLeft--;
						boss4.takeHit();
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
		Sprites.draw(ResourceManager.bufferGraphics, this.game, RunnerScreen.backgroundB, RunnerScreen.scrollB, 0);

		for (int n15 = 0; n15 < RunnerScreen.platforms.length; ++n15) {
			RunnerScreen.platforms[n15].draw(this.game, ResourceManager.bufferGraphics);
		}

		final Boss boss5 = RunnerScreen.boss;
		final GamePlay.Game game = this.game;
		final Graphics offscreenGraphics = ResourceManager.bufferGraphics;
		final Boss boss6 = boss5;
		final GamePlay.Game game2 = game;
		final Graphics g = offscreenGraphics;

		if (boss6.active) {
			if (!boss6.defeated) {
				if (boss6.variant == 0) {
					Sprites.drawFrame(g, game2, 52, boss6.posX, boss6.posY, 61 * (boss6.phase % 15 / 5), 0, 61, 73);
				} else if (boss6.variant == 1) {
					Sprites.drawFrame(g, game2, 54, boss6.posX, boss6.posY, 73 * (boss6.phase % 15 / 5), 0, 73, 77);
				} else {
					Sprites.drawFrame(g, game2, 56, boss6.posX, boss6.posY, 97 * (boss6.phase % 15 / 5), 0, 97, 93);
				}
			} else if (boss6.variant == 0) {
				Sprites.drawFrame(g, game2, 53, boss6.posX, boss6.posY, 71 * (boss6.phase % 10 / 5), 0, 71, 82);
			} else if (boss6.variant == 1) {
				Sprites.drawFrame(g, game2, 55, boss6.posX, boss6.posY, 73 * (boss6.phase % 10 / 5), 0, 73, 77);
			} else {
				Sprites.drawFrame(g, game2, 57, boss6.posX, boss6.posY, 97 * (boss6.phase % 10 / 5), 0, 97, 93);
			}
		}

		final Hero hero14 = RunnerScreen.hero;
		final GamePlay.Game game3 = this.game;
		final Graphics offscreenGraphics2 = ResourceManager.bufferGraphics;
		final Hero hero15 = hero14;
		final GamePlay.Game game4 = game3;
		final Graphics g2 = offscreenGraphics2;
		switch (RunnerScreen.hero.motion) {
		case 0: {
			if (hero15.attack == 0) {
				Sprites.drawFrame(g2, game4, 32, hero15.posX, hero15.posY, 51 * (hero15.frameCounter % 18 / 3), 0, 51, 62);
				break;
			}
			if (hero15.attack == 1) {
				Sprites.draw(g2, game4, 35, hero15.posX, hero15.posY);
				break;
			}
			Sprites.draw(g2, game4, 22, hero15.posX + 47, hero15.posY + 18);
			Sprites.draw(g2, game4, 37, hero15.posX, hero15.posY);
			break;
		}
		case 1: {
			if (hero15.attack == 0) {
				Sprites.drawFrame(g2, game4, 34, hero15.posX, hero15.posY, 60 * (hero15.frameCounter % 12 / 3), 0, 60, 71);
				break;
			}
			if (hero15.attack == 1) {
				Sprites.draw(g2, game4, 36, hero15.posX, hero15.posY + 11);
				break;
			}
			Sprites.draw(g2, game4, 22, hero15.posX + 50, hero15.posY + 13);
			Sprites.draw(g2, game4, 38, hero15.posX, hero15.posY);
			break;
		}
		case 2: {
			if (hero15.attack == 0) {
				Sprites.drawFrame(g2, game4, 33, hero15.posX, hero15.posY, 58 * (hero15.frameCounter % 20 / 5), 0, 58, 61);
				break;
			}
			if (hero15.attack == 2) {
				Sprites.draw(g2, game4, 22, hero15.posX + 47, hero15.posY + 18);
				Sprites.draw(g2, game4, 37, hero15.posX, hero15.posY);
				break;
			}
			if (hero15.attack == 1) {
				Sprites.draw(g2, game4, 35, hero15.posX, hero15.posY);
				break;
			}
			break;
		}
		case 3: {
			Sprites.drawFrame(g2, game4, 33, hero15.posX, hero15.posY, 232, 0, 58, 61);
			break;
		}
		}

		for (int n16 = 0; n16 < RunnerScreen.obstacles.length; ++n16) {
			final Box box6 = RunnerScreen.obstacles[n16];
			final GamePlay.Game game5 = this.game;
			final Graphics graphics2 = ResourceManager.bufferGraphics;
			final Box box7 = box6;
			final GamePlay.Game game6 = game5;
			final Graphics g3 = graphics2;
			if (box7.active) {
				switch (box7.kind) {
				case 0: {
					Sprites.draw(g3, game6, 47, box7.posX, box7.posY);
					break;
				}
				case 1: {
					Sprites.drawFrame(g3, game6, 48, box7.posX, box7.posY, box7.sizeX * (box7.frame % 24 / 6), 0, box7.sizeX, box7.sizeY);
					break;
				}
				case 2: {
					Sprites.drawFrame(g3, game6, 49, box7.posX, box7.posY, box7.sizeX * (box7.frame % 12 / 4), 0, box7.sizeX, box7.sizeY);
					break;
				}
				case 3: {
					Sprites.drawFrame(g3, game6, 50, box7.posX, box7.posY, box7.sizeX * (box7.frame % 18 / 6), 0, box7.sizeX, box7.sizeY);
					break;
				}
				case 4: {
					Sprites.drawFrame(g3, game6, 51, box7.posX, box7.posY, box7.sizeX * (box7.frame % 12 / 6), 0, box7.sizeX, box7.sizeY);
					break;
				}
				}
			}
		}

		for (int n17 = 0; n17 < RunnerScreen.flyers.length; ++n17) {
			final Flyer flyer5 = RunnerScreen.flyers[n17];
			final GamePlay.Game game7 = this.game;
			final Graphics graphics3 = ResourceManager.bufferGraphics;
			final Flyer flyer6 = flyer5;
			final GamePlay.Game game8 = game7;
			final Graphics g4 = graphics3;
			if (RunnerScreen.flyers[n17].active) {
				if (flyer6.kind == 0) {
					Sprites.draw(g4, game8, 45, flyer6.posX, flyer6.posY);
				} else {
					Sprites.draw(g4, game8, 46, flyer6.posX, flyer6.posY);
				}
			}
		}

		final PowerUp powerUp6 = RunnerScreen.powerUp;
		final GamePlay.Game game9 = this.game;
		final Graphics graphics4 = ResourceManager.bufferGraphics;
		final PowerUp powerUp7 = powerUp6;
		final GamePlay.Game game10 = game9;
		final Graphics g5 = graphics4;
		if (RunnerScreen.powerUp.active) {
			if (powerUp7.kind == 0) {
				Sprites.draw(g5, game10, 12, powerUp7.posX, powerUp7.posY);
			} else if (powerUp7.kind == 1) {
				Sprites.draw(g5, game10, 13, powerUp7.posX, powerUp7.posY);
			} else {
				Sprites.draw(g5, game10, 14, powerUp7.posX, powerUp7.posY);
			}
		}

		for (int n18 = 0; n18 < RunnerScreen.activeEnemies; ++n18) {
			final Enemy enemy7 = RunnerScreen.enemies[n18];
			final GamePlay.Game game11 = this.game;
			final Graphics graphics5 = ResourceManager.bufferGraphics;
			final Enemy enemy8 = enemy7;
			final GamePlay.Game game12 = game11;
			final Graphics g6 = graphics5;
			if (enemy7.active) {
				Sprites.draw(g6, game12, 23, enemy8.posX, enemy8.posY);
			}
		}

		for (int n19 = 0; n19 < RunnerScreen.collectibles.length; ++n19) {
			final Collectible collectible2 = RunnerScreen.collectibles[n19];
			final GamePlay.Game quiz4 = this.game;
			final Graphics graphics6 = ResourceManager.bufferGraphics;
			final Collectible collectible3 = collectible2;
			final GamePlay.Game quiz5 = quiz4;
			final Graphics graphics7 = graphics6;
			if (collectible3.active) {
				switch (collectible3.kind) {
				case 1: {
					Sprites.draw(graphics7, quiz5, 15, collectible3.posX, collectible3.posY);
					break;
				}
				case 2: {
					Sprites.draw(graphics7, quiz5, 16, collectible3.posX, collectible3.posY);
					break;
				}
				case 3: {
					Sprites.draw(graphics7, quiz5, 17, collectible3.posX, collectible3.posY);
					break;
				}
				case 4: {
					Sprites.draw(graphics7, quiz5, 18, collectible3.posX, collectible3.posY);
					break;
				}
				case 5: {
					Sprites.draw(graphics7, quiz5, 19, collectible3.posX, collectible3.posY);
					break;
				}
				case 6: {
					Sprites.draw(graphics7, quiz5, 20, collectible3.posX, collectible3.posY);
					break;
				}
				case 7: {
					Sprites.draw(graphics7, quiz5, 21, collectible3.posX, collectible3.posY);
					break;
				}
				}
			} else {
				switch (collectible3.kind) {
				case 1: {
					Sprites.draw(graphics7, quiz5, 58, collectible3.posX, collectible3.posY);
					break;
				}
				case 2: {
					Sprites.draw(graphics7, quiz5, 59, collectible3.posX, collectible3.posY);
					break;
				}
				case 3: {
					Sprites.draw(graphics7, quiz5, 60, collectible3.posX, collectible3.posY);
					break;
				}
				case 4: {
					Sprites.draw(graphics7, quiz5, 61, collectible3.posX, collectible3.posY);
					break;
				}
				case 5: {
					Sprites.draw(graphics7, quiz5, 62, collectible3.posX, collectible3.posY);
					break;
				}
				case 6: {
					Sprites.draw(graphics7, quiz5, 63, collectible3.posX, collectible3.posY);
					break;
				}
				case 7: {
					Sprites.draw(graphics7, quiz5, 64, collectible3.posX, collectible3.posY);
					break;
				}
				}
			}
		}

		ResourceManager.bufferGraphics.setColor(0, 0, 0);
		ResourceManager.bufferGraphics.setFont(Font.getFont(0, 1, 16));
		ResourceManager.bufferGraphics.drawString(String.valueOf(Text.currentText[13]) + " " + stats.getScore(), 0, 0, 20);

		for (int n20 = 0; n20 < 5; ++n20) {
			Sprites.draw(ResourceManager.bufferGraphics, this.game, 25, 1 + n20 * 25, 25);
		}
		for (int n21 = 0; n21 < stats.getLives(); ++n21) {
			Sprites.draw(ResourceManager.bufferGraphics, this.game, 24, 0 + n21 * 25, 24);
		}
		if (gameOver) {
			if (this.endCounter < 150) {
				Sprites.draw(ResourceManager.bufferGraphics, this.game, 65, 0, 0);
			} else {
				Sprites.draw(ResourceManager.bufferGraphics, this.game, 66, 0, 0);
			}
		}
		if (Text.portrait) {
			graphics.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, 5, 0, 0, 20);
		} else {
			graphics.drawRegion(ResourceManager.offscreen, 0, 0, 320, 240, 0, 0, 0, 20);
		}
	}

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
