#!/usr/bin/env python3
# Writes the blank placeholder resources the game loads into src/main/resources (run: python3 tools/gen_resources.py).
import math
import os
import struct
import zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "resources")

SCREEN, ACTOR, SMALL, BAR, FACE, GLYPH = (320, 240), (32, 48), (10, 10), (320, 20), (40, 40), (8, 12)

FRAME_SETS = {
    1027: (50, SMALL), 1028: (1, SMALL), 1029: (18, (60, 120)),
    2050: (341, ACTOR), 2051: (42, ACTOR),
    4097: (338, ACTOR, (-60, -130, 130, 160)),
    # fielders: no box of their own, so a fielder touches the ball once the ball's 10x10 box covers his anchor
    5121: (479, (24, 40), (0, 0, 0, 0)),
    6145: (218, ACTOR, (-32, -32, 64, 64)),
    8195: (2, SCREEN), 8196: (38, ACTOR), 8197: (82, (40, 80)),
    9221: (27, SCREEN), 9222: (18, (60, 60)), 9223: (1, SMALL), 9224: (1, SMALL), 9225: (10, SCREEN),
    10245: (22, (20, 20)), 10246: (19, (20, 20)), 10247: (10, (20, 20)), 10248: (2, (20, 20)), 10249: (6, (20, 20)),
    11268: (12, ACTOR), 11269: (7, ACTOR), 11270: (1, (320, 90)), 11271: (3, (30, 30)),
    12289: (59, FACE),
    14337: (13, SMALL),
    15363: (22, (60, 60)), 15364: (2, SCREEN), 15365: (14, (50, 50)),
    16385: (2, SCREEN),
    17409: (13, BAR),
    22529: (1, (10, 16)), 22530: (1, GLYPH), 22531: (1, GLYPH), 22532: (1, GLYPH), 22533: (1, GLYPH),
    22534: (1, GLYPH), 22535: (1, GLYPH), 22536: (1, SMALL),
    24579: (15, FACE), 24580: (36, SMALL), 24581: (146, (40, 20)),
    26625: (1, (280, 100)),
}

SHEETS = {
    1024: (1027, 7, 3, 1), 1025: (1028, 1, 3, 1), 1026: (1029, 3, 3, 0),
    2048: (2050, 51, 5, 0), 2049: (2051, 42, 3, 0),
    # the bowler: while his row is in state 1 or 2 and the ball not in state 8, step 16 of whatever
    # he plays releases a new delivery, so his reactions to a boundary (5, 7) stop short of it
    4096: (4097, 40, 20, 0, {5: 3, 7: 3}),
    5120: (5121, 48, 8, 1),
    6144: (6145, 15, 8, 0),
    8192: (8195, 1, 3, 1), 8193: (8196, 6, 3, 0), 8194: (8197, 14, 21, 0),
    9216: (9221, 7, 3, 1), 9217: (9222, 6, 3, 1), 9218: (9223, 1, 3, 1), 9219: (9224, 1, 3, 1), 9220: (9225, 1, 3, 1),
    10240: (10245, 1, 3, 1), 10241: (10246, 1, 3, 1), 10242: (10247, 1, 3, 1), 10243: (10248, 1, 3, 1), 10244: (10249, 1, 3, 1),
    11264: (11268, 12, 3, 0), 11265: (11269, 7, 3, 0), 11266: (11270, 1, 3, 0), 11267: (11271, 3, 3, 1),
    12288: (12289, 1, 3, 1),
    14336: (14337, 13, 3, 1),
    15360: (15363, 1, 3, 1), 15361: (15364, 1, 3, 1), 15362: (15365, 1, 3, 1),
    16384: (16385, 2, 12, 0),
    17408: (17409, 1, 3, 1),
    24576: (24579, 15, 3, 1), 24577: (24580, 3, 3, 1), 24578: (24581, 17, 5, 0),
    26624: (26625, 1, 3, 1),
}

IMAGES = {1031: (SCREEN, True), 1032: (SCREEN, True), 1033: (SCREEN, True), 1036: ((320, 140), False),
          9231: ((320, 28), False), 3073: ((100, 90), True)}

TEAM_PALETTES = [[2062, 4109, 6155, 5131, 15377], [2056, 4103, 6149, 5125, 15370], [2057, 4104, 6150, 5126, 15371],
                 [2055, 4102, 6148, 5124, 15369], [2067, 4114, 6160, 5136, 15382], [2061, 4108, 6154, 5130, 15376],
                 [2059, 4106, 6152, 5128, 15374], [2066, 4113, 6159, 5135, 15381], [2065, 4112, 6158, 5134, 15380],
                 [2060, 4107, 6153, 5129, 15375]]
PALETTES = [p for row in TEAM_PALETTES for p in row] + [11277, 11278, 11279]

SOUNDS = range(13312, 13327)
TEXT_IDS = 719


def chunk(tag, body):
    return struct.pack(">I", len(body)) + tag + body + struct.pack(">I", zlib.crc32(tag + body) & 0xFFFFFFFF)


def palette(colours=16):
    return b"".join(bytes((i * 255 // (colours - 1),) * 3) for i in range(colours))


def png(w, h, opaque=False):
    out = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 3, 0, 0, 0)) + chunk(b"PLTE", palette())
    if not opaque:
        out += chunk(b"tRNS", b"\0")
    return out + chunk(b"IDAT", zlib.compress(b"\0" * ((w + 1) * h), 9)) + chunk(b"IEND", b"")


def frame_set(image_entry, count, w, h, box=None):
    # fields 6-9: the collision box around the anchor (x, y, w, h); 6 and 7 are read signed
    flag1, table = 0xFFF8, b""
    for j, v in enumerate((0, 0, 0, 0, w, h) + (box or (0, 0, w, h))):
        low, high = (-128, 127) if j in (6, 7) else (0, 255)
        short = not low <= v <= high
        if short:
            flag1 &= ~(1 << (5 + j))
        table += struct.pack(">h" if short else ">b" if j in (6, 7) else ">B", v) * count
    return struct.pack(">HBhHH", image_entry, 0, len(table) + 4, flag1, count) + table


def sheet(frames, anims, steps, loop, short=None):
    out = struct.pack(">H", anims)
    for a in range(anims):
        n = (short or {}).get(a, steps)
        out += struct.pack(">BB", loop, n) + struct.pack(">hhhh", a % frames, 100, 0, 0) * n
    return out


def wav(rate=8000, samples=800):
    fmt = struct.pack("<HHIIHH", 1, 1, rate, rate, 1, 8)
    return (b"RIFF" + struct.pack("<I", 36 + samples) + b"WAVE" + b"fmt " + struct.pack("<I", 16) + fmt
            + b"data" + struct.pack("<I", samples) + b"\x80" * samples)


def shorts(*values):
    return struct.pack(">%dh" % len(values), *values)


def ground_map(size=80, tile=10):
    c = size * tile // 2
    # A chasing fielder gives up a ball more than 30 px further from the centre than he stands,
    # and only a fielder ends a ball that stops inside the rope (200 px): on a ring of 180 px,
    # 180 + 30 reaches past the rope, so no such ball is left with nobody going to it.
    ring = [(c + round(180 * math.sin(math.radians(20 + 40 * k))), c - round(180 * math.cos(math.radians(20 + 40 * k))))
            for k in range(9)]
    groups = [(85, [(c - 200, c - 200)]), (54, [(c + 200, c + 200)]), (64, [(c, c)]), (63, [(c, c)]),
              (65, [(c, c)] * 2), (93, [(c, c)] * 5)] + [(t, ring) for t in range(55, 63)]
    # tile 1 inside the rope (tile 47, 200-220 px from the centre), crowd (tile 48) beyond it
    cells = [1 if d < 200 else 47 if d < 220 else 48
             for d in (math.hypot(x * tile + tile // 2 - c, y * tile + tile // 2 - c) for y in range(size) for x in range(size))]
    out = shorts(3073, 1, 3073, tile, tile, 1, 1, 0, 0, size, size) + shorts(*cells) + shorts(len(groups))
    for kind, points in groups:
        out += shorts(kind, len(points)) + b"".join(shorts(x, y) for x, y in points)
    return out


def roster(rows=7, cols=5):
    return shorts(1, rows) + b"".join(shorts(cols, i, *[0] * (cols - 1)) for i in range(rows))


def write(name, data):
    path = os.path.join(OUT, name)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def res(rid, data):
    write("res/%d/%d" % (rid >> 10, rid & 1023), data)


def main():
    used = set(FRAME_SETS) | set(SHEETS) | set(IMAGES) | set(PALETTES) | set(SOUNDS) | {1038, 3074, 4101, 21504}
    pack_images = {}
    for rid, (count, (w, h), *box) in sorted(FRAME_SETS.items()):
        pack = rid >> 10
        if pack not in pack_images:
            pack_images[pack] = [min(e for e in range(1024) if pack * 1024 + e not in used), 0, 0]
        image = pack_images[pack]
        image[1], image[2] = max(image[1], w), max(image[2], h)
        res(rid, frame_set(image[0], count, w, h, *box))
    for pack, (entry, w, h) in pack_images.items():
        res(pack * 1024 + entry, png(w, h))
    for rid, (set_id, anims, steps, loop, *short) in SHEETS.items():
        res(rid, sheet(FRAME_SETS[set_id][0], anims, steps, loop, *short))
    for rid, ((w, h), opaque) in IMAGES.items():
        res(rid, png(w, h, opaque))
    write("IPL_title.png", png(320, 240, True))
    for rid in PALETTES:
        res(rid, palette())
    for rid in SOUNDS:
        res(rid, wav())
    res(1038, roster())
    res(3074, ground_map())
    res(4101, b"\0")
    res(21504, "".join("[%d]\n" % i for i in range(TEXT_IDS)).encode("utf-8"))


if __name__ == "__main__":
    main()
