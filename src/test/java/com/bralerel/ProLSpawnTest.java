/*
 * Drives the ProLSpawn plugin end to end through StandInServer. Each run call feeds command lines
 * on standard input, starts a fresh plugin on the test's temporary folder and returns everything
 * printed. Runs within one test share that folder, so a later run sees what an earlier run saved.
 */
package com.bralerel;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import server.StandInServer;

public class ProLSpawnTest{

	/**
	 * Words are name, permission, world, x, y, z, yaw, pitch and command; the trailing space lets
	 * arguments be appended.
	 */
	static final String ADMIN = "a prolobbyspawn.admin w 1.5 64 -2 45.7 10.2 /prols ";
	static final String BOB = "b - n 0 0 0 0 0 /prols ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String run(String lines) throws Exception{
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		StandInServer.main(new String[]{folder.getRoot().getPath()});
		return printed.toString("UTF-8");
	}

	String read(String file) throws Exception{
		return Files.readString(folder.getRoot().toPath().resolve("plugins/ProLSpawn/" + file));
	}

	@Test
	public void spawnIsLoadedAtTheNextStart() throws Exception{
		assertEquals("console: §6[Lobby] You must to be a player for do this.\na: §6[Lobby] §aSpawn set.\n", run("console /prols\n" + ADMIN + "setspawn"));
		// Bob stands in world n at zero yet lands on the admin's saved spot; y 64 prints as the
		// double 64.0.
		assertEquals("b teleported to w 1.5 64.0 -2.0 45.7 10.2\nb: §aWelcome!\n".repeat(2), run(BOB + "\n" + BOB + "x"));
	}

	@Test
	public void onlyAdminsSetOrRemove() throws Exception{
		assertEquals("b: §6[Lobby] §cNo permission.\n".repeat(2), run(BOB + "setspawn\n" + BOB + "remove"));
		// Denied commands still leave an empty lobby.yml and a config.yml with the plugin's
		// messages.
		assertTrue(read("lobby.yml").isEmpty() && read("config.yml").contains("NoPermissions"));
		assertEquals("a: §6[Lobby] §aSpawn set.\na: §6[Lobby] Lobby remove\n", run(ADMIN + "setspawn\n" + ADMIN + "remove"));
		assertEquals("b: §6[Lobby] §cNo spawn set.\n", run(BOB));
	}
}
