#!/usr/bin/env python3
"""Replacement for the app's own HTTP API server, for local runs and tests (the real one can't be had).

Python 3 standard library only. Serves the paths of com/norrizo/http/Api.kt and ExternalApi.kt
relative to the server root, over the small data set in data/*.json, with state kept in memory
(or in a JSON file given by --db). Answers follow what the app's callbacks read: a success is
HTTP 200 with the bean itself as the body (a String bean as plain text), lists carry the
X-Pagination-* headers, 401 means "log in again", 422 is a JSON array of {field, message} and
other errors are {name, message, code, status}.

Usage: python3 server.py --port N [--db PATH]   (port 0 picks a free one; binds 127.0.0.1 only)
Prints "listening on http://127.0.0.1:PORT/" once ready; verification codes are printed as
"code ACCOUNT CODE" lines, since no mail or SMS is sent.
"""
import argparse
import hashlib
import html
import io
import json
import math
import os
import random
import re
import secrets
import sys
import threading
import time
import traceback
import unicodedata
import zipfile
import zlib
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlsplit

DATA_DIR = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


def load(name):
    with open(os.path.join(DATA_DIR, name), encoding="utf-8") as f:
        return json.load(f)


APP = load("app.json")
COURSE = load("course.json")
WORDS = load("words.json")
PAY = load("pay.json")
PACKAGES = {p["id"]: p for p in PAY["packages"]}
PRACTICE = {l["id"]: l for l in load("practice.json")["lessons"]}
COMPLEMENTARY = {c["id"]: c for c in load("practice.json")["complementary"]}
PRACTICE_SETS = {i["id"]: dict(i, lesson_id=l["id"], category=l["category"], first=not n)
                 for l in PRACTICE.values() for p in l["sections"] for n, i in enumerate(p["items"])}
EXAM = load("exam.json")
EXERCISES = {e["id"]: e for e in COURSE["exercises"] + COURSE["exam_exercises"] + EXAM["exam_exercises"]}
SECTIONS = {s["id"]: s for s in COURSE["sections"]}
LESSONS = {l["id"]: l for l in COURSE["lessons"]}
UNITS = {u["id"]: u for u in COURSE["units"]}
EXAMS = {e["id"]: e for e in COURSE["exams"] + EXAM["exams"]}
EXAM_GROUPS = {g["id"]: g for g in EXAM["groups"]}
HOMEWORK = {h["id"]: h for h in COURSE["homework"]}
WORD_BY_ID = {w["id"]: w for w in WORDS["words"]}
LEVEL_LABEL = {int(l["id"]): l["title"] for l in APP["levels"]}
FREE_SECONDS_A_DAY = 1800  # study time a user without VIP gets each day (v1/duration/*)

for _s in COURSE["sections"]:
    for _e in _s["exercises"]:
        EXERCISES[_e].update(section_id=_s["id"], lesson_id=_s["lesson_id"])
        for _c in EXERCISES[_e].get("children", []):  # the slots of a dyt, dxz or tkt exercise, each answered on its own
            EXERCISES[_c["id"]] = dict(_c, parent_id=_e, type_id=EXERCISES[_e]["type_id"], type_adapter=EXERCISES[_e]["type_adapter"],
                                       type_name=EXERCISES[_e]["type_name"], section_id=_s["id"], lesson_id=_s["lesson_id"])
for _l in COURSE["lessons"]:
    for _s in _l["sections"]:
        SECTIONS[_s]["unit_id"] = _l["unit_id"]
for _x in EXAMS.values():
    for _s in _x["sections"]:
        for _e in _s["exercises"]:
            EXERCISES[_e].update(lesson_id=_x["lesson_id"], section_id=0)


class ApiError(Exception):
    def __init__(self, status, message, field=""):
        super().__init__(message)
        self.status, self.message, self.field = status, message, field


def invalid(field, message):
    return ApiError(422, message, field)


class Store:
    """All mutable state: one dict of lists and maps, saved to --db after each change."""

    def __init__(self, path=None):
        self.path, self.lock = path, threading.RLock()
        self.s = {"next_id": 1000, "users": {}, "tokens": {}, "codes": {}, "records": [], "exams": {},
                  "collections": [], "notes": {}, "messages": [], "reads": {}, "feedback": [],
                  "reports": [], "word_progress": {}, "word_collect": {}, "char_collect": {},
                  "follows": [], "durations": {}, "push": {}, "tests": {}, "homework": {}, "orders": {},
                  "started": [], "course_ver": {}}
        if path and os.path.exists(path):
            with open(path, encoding="utf-8") as f:
                self.s.update(json.load(f))

    def new_id(self):
        self.s["next_id"] += 1
        return self.s["next_id"]

    def save(self):
        if self.path:
            tmp = self.path + ".tmp"
            with open(tmp, "w", encoding="utf-8") as f:
                json.dump(self.s, f, ensure_ascii=False)
            os.replace(tmp, self.path)


STORE = None
ROUTES = {}


def route(method, *paths):
    def deco(fn):
        for p in paths:
            ROUTES[(method, p)] = fn
        return fn
    return deco


class Req:
    def __init__(self, method, path, params, headers):
        self.method, self.path, self.params, self.headers = method, path, params, headers
        self.out_headers = {}
        self._user = None

    def get(self, *names, default=""):
        for n in names:
            v = self.params.get(n)
            if v not in (None, ""):
                return v
        return default

    def int(self, *names, default=0):
        try:
            return int(float(self.get(*names, default=default)))
        except (TypeError, ValueError):
            return default

    def token(self):
        auth = self.headers.get("Authorization", "")
        if auth.lower().startswith("bearer "):
            auth = auth[7:]
        return (self.get("access-token", "access_token", "token") or self.headers.get("X-Access-Token", "")
                or auth).strip()

    def optional_user(self):
        uid = STORE.s["tokens"].get(self.token())
        return STORE.s["users"].get(uid) if uid else None

    @property
    def user(self):
        u = self.optional_user()
        if u is None:
            raise ApiError(401, "Your request was made with invalid credentials.")
        return u

    def page(self, items, per_page=20):
        """Cuts one page out of items after page / per-page and sets the pagination headers."""
        per = max(1, self.int("per-page", "per_page", "pageSize", default=per_page))
        page = max(1, self.int("page", default=1))
        count = max(1, (len(items) + per - 1) // per)
        self.out_headers.update({"X-Pagination-Current-Page": str(page), "X-Pagination-Page-Count": str(count),
                                 "X-Pagination-Per-Page": str(per), "X-Pagination-Total-Count": str(len(items))})
        return items[(page - 1) * per: page * per]


def parse_json(text, default):
    try:
        return json.loads(text) if text else default
    except ValueError:
        return default


# ---------------------------------------------------------------- users and accounts

def hash_pw(password, salt):
    return hashlib.sha256((salt + password).encode()).hexdigest()


def new_user(**fields):
    uid = str(STORE.new_id())
    u = {"uid": uid, "username": "", "nickname": "", "email": "", "mobile": "", "password": "", "salt": secrets.token_hex(4),
         "visitor": 0, "device": "", "social": "", "auth_key": secrets.token_hex(16), "purpose": 0, "profession": 0,
         "current_level": 0, "target_level": 0, "gender": 0, "age": 0, "country_id": 0, "location_id": 0,
         "test_date": "", "avatar": "", "vip": 0, "created_at": int(time.time())}
    u.update(fields)
    if not u["nickname"]:
        u["nickname"] = ("Guest" if u["visitor"] else "User") + uid
    STORE.s["users"][uid] = u
    return u


def issue_token(u):
    token = secrets.token_hex(16)
    STORE.s["tokens"][token] = u["uid"]
    return token


def vip_left(u, kind="vip"):
    return max(0, int(u.get(kind) or 0) - int(time.time()))


def on_server(req, path):
    """A path of this server as the full address that the app loads."""
    return path if path.startswith("http") else "http://%s/%s" % (req.headers.get("Host", "127.0.0.1"), path)


def user_stats(uid):
    recs = [r for r in STORE.s["records"] if r["uid"] == uid]
    words = STORE.s["word_progress"].get(uid, {})
    return {"answers": len(recs), "rights": sum(r["result"] for r in recs),
            "exams": sum(1 for e in STORE.s["exams"].values() if e["uid"] == uid and e["status"] == 1),
            "words_total": len(words), "words_star": sum(1 for w in words.values() if w.get("star")),
            "duration": sum(STORE.s["durations"].get(uid, {}).values())}


def user_json(u, token=""):
    st, left = user_stats(u["uid"]), vip_left(u)
    done = finished_tests(u["uid"])
    tested = quick_json(u, max(done, key=lambda t: t["finished"]))["level"] if done else 0
    country = next((c for c in APP["countries"] if c["id"] == u["country_id"]), {})
    location = next((c for c in APP["countries"] if c["id"] == u["location_id"]), {})
    purpose = next((p for p in APP["purposes"] if p["id"] == str(u["purpose"])), {})
    return {"uid": u["uid"], "username": u["username"] or u["email"] or u["mobile"], "nickname": u["nickname"],
            "country_id": u["country_id"], "country_name": country.get("name", ""), "auth_key": u["auth_key"],
            "gender": u["gender"], "age": u["age"], "avatar": u["avatar"], "visitor": u["visitor"],
            "bind_account": 0 if u["email"] or u["mobile"] else 1, "third_auth": u["social"].split(":")[0] or None,
            "answers": st["answers"], "duration": st["duration"], "words_star": st["words_star"],
            "words_total": st["words_total"], "words_duration": 0, "exams": st["exams"],
            "vip": left, "vip_plus": vip_left(u, "vip_plus"), "vip_label": "VIP" if left else "", "vip_lifetime": "",
            "ai_max": 1 if vip_left(u, "max") else 0, "max_expired": int(u.get("max") or 0),
            "essay": {"remainTimes": essay_corrections_left(u)},
            "vip_info": {"type": "vip_plus" if vip_left(u, "vip_plus") else "vip" if left else "", "vip_time_left": left,
                         "vip_plus_time_left": vip_left(u, "vip_plus"),
                         "activity_time_left": 0},
            "location_id": u["location_id"], "location_name": location.get("name", ""), "target_level": u["target_level"],
            "target_level_label": LEVEL_LABEL.get(u["target_level"], ""), "purpose": u["purpose"],
            "purpose_label": purpose.get("label", ""), "current_level": u["current_level"],
            "level_label": LEVEL_LABEL.get(u["current_level"], ""), "hskt_level": str(tested) if tested else None,
            "hskt_level_label": LEVEL_LABEL.get(tested, ""), "test_date": u["test_date"],
            "can_test": 1 if left or len(finished_tests(u["uid"])) < FREE_LEVEL_TESTS else 0,
            "classWork": class_work(u), "access_token": token,
            "androidParams": {"action": "", "csc": "1", "sid": "service", "title": "Customer service"}}


def class_work(u):
    """The homework tab's state: shown when the class has homework; the dot while any is still to do."""
    todo = [h for h in HOMEWORK if "%s:%d" % (u["uid"], h) not in STORE.s["homework"]]
    return {"isShowWork": 1 if HOMEWORK else 0, "action": "undo" if todo else "done", "redDot": 1 if todo else 0}


def device_of(req):
    return req.get("device_id", "deviceId", "uuid", "device", "apkey")


def account_param(req):
    return req.get("account", "email", "mobile", "username", "phone").strip().lower()


def find_account(account):
    for u in STORE.s["users"].values():
        if account and account in (u["email"], u["mobile"], u["username"]):
            return u
    return None


@route("GET", "app/settings")
def app_settings(req):
    return APP["settings"]


@route("GET", "app/auth-methods")
def auth_methods(req):
    return [{"type": t} for t in APP["auth_methods"]]


@route("GET", "v6/user/config")
def user_config(req):
    return APP["user_config"]


@route("POST", "visitor/register")
def visitor_register(req):
    u = new_user(visitor=1, device=device_of(req))
    return user_json(u, issue_token(u))


@route("POST", "visitor/login")
def visitor_login(req):
    u = STORE.s["users"].get(req.get("uid"))
    if not u or not u["visitor"] or req.get("auth_key", "authKey") != u["auth_key"]:
        raise invalid("uid", "This guest account can't be found.")
    return user_json(u, issue_token(u))


@route("POST", "user/visitors")
def user_visitors(req):
    device = device_of(req)
    return [user_json(u) for u in STORE.s["users"].values() if device and u["visitor"] and u["device"] == device]


@route("GET", "v6/user/auth")
def user_auth(req):
    """Sign-in through a social service, which can't be had here: the given identity is trusted.
    type guest/visitor signs in as a guest of the device."""
    kind = req.get("type", "source", default="visitor")
    if kind in ("visitor", "guest"):
        return visitor_register(req)
    ident = req.get("openid", "id", "uid", "code", "token", "id_token", "access_token")
    if not ident:
        raise invalid("code", "Sign-in was not completed.")
    key = kind + ":" + ident
    u = next((x for x in STORE.s["users"].values() if x["social"] == key), None)
    if u is None:
        u = new_user(social=key, nickname=req.get("nickname", "name"), email=req.get("email").lower())
    return user_json(u, issue_token(u))


def pick_country(u, req):
    """Phone sign-up and binding send the picked country's id, or its dialling code as country."""
    given = req.get("country_id", "country")
    u["country_id"] = next((c["id"] for c in APP["countries"] if given in (str(c["id"]), c["code"])), u["country_id"])


@route("GET", "v6/user/bind")
def user_bind(req):
    """With account, password and code: attaches an email or phone account to this guest or social
    user; otherwise attaches the social identity given by type and openid."""
    u, account = req.user, account_param(req)
    if account:
        check_password(req.get("password"))
        if find_account(account):
            raise invalid("account", "This account is already registered.")
        check_code(req, account, "1")
        u["email" if "@" in account else "mobile"] = u["username"] = account
        pick_country(u, req)
        u["password"] = hash_pw(req.get("password"), u["salt"])
    else:
        u["social"] = req.get("type") + ":" + req.get("openid", "id", "code", "token")
    u["visitor"] = 0
    return user_json(u, req.token())


@route("POST", "v6/user/code")
def user_code(req):
    account = account_param(req)
    if "@" not in account and not account.lstrip("+").isdigit():
        raise invalid("account", "Enter an email address or a phone number.")
    kind = req.get("type", default="1")
    exists = find_account(account) is not None
    if kind == "1" and exists:
        raise invalid("account", "This account is already registered.")
    if kind == "2" and not exists:
        raise invalid("account", "This account is not registered.")
    code = "%06d" % random.SystemRandom().randrange(1000000)
    STORE.s["codes"][account] = {"code": code, "type": kind, "at": int(time.time())}
    print("code %s %s" % (account, code), flush=True)
    return "The verification code has been sent."


def check_code(req, account, kind):
    entry = STORE.s["codes"].get(account)
    if not entry or entry["type"] != kind or entry["code"] != req.get("code", "verify_code", "captcha_code"):
        raise invalid("code", "The verification code is wrong.")
    if time.time() - entry["at"] > 1800:
        raise invalid("code", "The verification code has expired.")
    del STORE.s["codes"][account]


def check_password(password, field="password"):
    if len(password) < 6:
        raise invalid(field, "The password must be at least 6 characters.")


@route("POST", "v6/user/register")
def user_register(req):
    account, password = account_param(req), req.get("password")
    check_password(password)
    if find_account(account):
        raise invalid("account", "This account is already registered.")
    check_code(req, account, "1")
    visitor = req.optional_user()
    if visitor and visitor["visitor"]:  # a guest who registers keeps what was studied
        u, visitor["visitor"] = visitor, 0
    else:
        u = new_user()
    u["email" if "@" in account else "mobile"] = account
    u["username"] = account
    pick_country(u, req)
    u["password"] = hash_pw(password, u["salt"])
    return user_json(u, issue_token(u))


@route("POST", "v6/user/login")
def user_login(req):
    u = find_account(account_param(req))
    if not u or not u["password"] or hash_pw(req.get("password"), u["salt"]) != u["password"]:
        raise invalid("password", "Incorrect account or password.")
    return user_json(u, issue_token(u))


@route("POST", "v6/user/forgetpwd")
def user_forget_pwd(req):
    account, password = account_param(req), req.get("password", "new_password")
    u = find_account(account)
    if not u:
        raise invalid("account", "This account is not registered.")
    check_password(password)
    check_code(req, account, "2")
    u["password"] = hash_pw(password, u["salt"])
    STORE.s["tokens"] = {t: uid for t, uid in STORE.s["tokens"].items() if uid != u["uid"]}
    return "The password has been reset."


@route("POST", "v1/my/password")
def my_password(req):
    u = req.user
    old, new = req.get("old_password", "oldPassword", "old_pwd"), req.get("new_password", "newPassword", "password")
    if u["password"] and hash_pw(old, u["salt"]) != u["password"]:
        raise invalid("old_password", "The current password is wrong.")
    check_password(new, "new_password")
    u["password"] = hash_pw(new, u["salt"])
    return "The password has been changed."


@route("GET", "v5/my/info", "v1/my/profile")
def my_info(req):
    """The user, with the settings' page for schools (edu_page) as a page of this server."""
    edu = APP["settings"].get("edu_page")
    return dict(user_json(req.user, req.token()), edu_page=edu and {"name": edu["name"],
                "url": "http://%s/%s" % (req.headers.get("Host", "127.0.0.1"), edu["path"])})


@route("GET", "edu")
def edu_page(req):
    return APP["pages"]["edu"]


PROFILE_INTS = ("purpose", "profession", "current_level", "target_level", "gender", "age", "country_id", "location_id")


@route("POST", "v1/my/profile")
def my_profile_save(req):
    u = req.user
    for key in PROFILE_INTS:  # the profile screen sends country, location and exam_date
        if req.get(key, key.replace("_id", "")) != "":
            u[key] = req.int(key, key.replace("_id", ""))
    if req.get("nickname", "name"):
        u["nickname"] = req.get("nickname", "name")
    date = req.get("test_date", "exam_date")
    if date:  # a time stamp, or the month that the guide asks for (YYYYMM): its first day
        u["test_date"] = str(int(time.mktime(time.strptime(date, "%Y%m")))) if len(date) == 6 else date
    return user_json(u, req.token())


@route("GET", "user/delete-notify")
def user_delete_notify(req):
    u = req.user
    return {"notify": "Your account and all its study records will be deleted.", "verify": "",
            "account": [{"label": "Account", "text": u["username"] or u["nickname"]},
                        {"label": "Questions answered", "text": str(user_stats(u["uid"])["answers"])}]}


@route("GET", "user/delete")
def user_delete(req):
    u = req.user
    uid = u["uid"]
    del STORE.s["users"][uid]
    STORE.s["tokens"] = {t: x for t, x in STORE.s["tokens"].items() if x != uid}
    return "The account has been deleted."


@route("GET", "v1/push/login", "v1/push/logout")
def push_bind(req):
    u = req.user
    STORE.s["push"][u["uid"]] = req.get("registration_id", "token", "push_token") if req.path.endswith("login") else ""
    return "ok"


@route("POST", "v1/upload/avatar", "v1/upload/file")
def upload(req):
    u = req.user
    name = "upload/%s/%d" % (u["uid"], STORE.new_id())
    if req.path.endswith("avatar"):
        u["avatar"] = name
        return user_json(u, req.token())
    return {"path": name, "url": name}


# ---------------------------------------------------------------- basis data, levels, home

def base_data(items):
    return [{"id": i["id"], "name": i["name"], "label": i["label"], "icon": "", "content": i.get("text", "")}
            for i in items]


@route("GET", "v1/basis/data")
def basis_data(req):
    levels = [{"id": l["id"], "name": l["title"], "label": l["title"], "content": l["text"]} for l in APP["levels"]]
    return {"plan": "", "profession": {"field": "profession", "title": "Your job", "items": base_data(APP["professions"])},
            "purposes": {"field": "purpose", "title": "Why do you learn Chinese?", "items": base_data(APP["purposes"])},
            "exam": {"field": "exam_date", "title": "When is your exam?", "items": []},
            "current_level": {"field": "current_level", "title": "Your level", "items": levels},
            "target_level": {"field": "target_level", "title": "Your goal", "items": levels},
            "levels": [{"id": l["id"], "title": l["title"], "content": l["text"]} for l in APP["levels"]]}


@route("GET", "basis/aliases")
def basis_aliases(req):
    """What the app's "@name/..." addresses stand for: @cdn is this server."""
    return json.dumps({"@cdn": on_server(req, "").rstrip("/")})


@route("GET", "basis/purposes")
def basis_purposes(req):
    return base_data(APP["purposes"])


@route("GET", "basis/nationalities", "basis/areas")
def basis_countries(req):
    """intl is the dialling code that phone sign-up sends, abbr the English name."""
    return [dict(c, intl=c["code"], abbr=c["label"]) for c in APP["countries"]]


@route("GET", "v2/level/tips")
def level_tips(req):
    return [{"id": l["id"], "title": l["title"], "text": l["text"]} for l in APP["levels"]]


@route("GET", "v1/level/exam-intro")
def level_exam_intro(req):
    """The exam of one level: what it asks of a learner, then the table of its parts."""
    level = next((l for l in APP["levels"] if l["id"] == req.get("level")), None)
    if not level:
        raise invalid("level", "There is no such level.")
    return [{"title": level["title"], "content": level["text"], "type": "text"},
            {"title": "The parts of the %s exam" % level["title"], "content": "", "type": "table"}]


@route("GET", "v1/course/index")
def course_index(req):
    u = req.optional_user()
    return [{"id": l["id"], "name": l["title"], "label": l["title"], "content": l["text"],
             "isChecked": bool(u and str(u["current_level"]) == l["id"])} for l in APP["levels"]]


def banners(req):
    return [dict(b, image=on_server(req, b["image"])) for b in APP["banners"]]


@route("GET", "v2/home/banner", "v1/banner/index")
def home_banner(req):
    return banners(req) if req.path.startswith("v2") else {"list": banners(req)}


@route("GET", "v4/home/activity")
def home_activity(req):
    left = vip_left(req.user)
    return {"action": "" if left else "vip://buy", "plus_icon": "", "sale_icon": "", "bg": "", "time_left": left}


LIVE = load("live.json")
LIVE_COURSES = {c["id"]: c for c in LIVE["courses"]}
LIVE_LESSONS = {l["id"]: dict(l, course_id=c["id"]) for c in LIVE["courses"] for l in c["lessons"]}
LIVE_EPOCH = time.time()  # lesson times in live.json are minutes from the server's start
LIVE_LABELS = {11: "Next", 12: "Later", 13: "Soon", 21: "Ended", 31: "Live"}


def live_times(lesson):
    start = int(LIVE_EPOCH + lesson["start_minutes"] * 60)
    return start, start + lesson["minutes"] * 60


def live_status(u, lesson):
    """As LiveListItemStatus: 31 on air, 21 ended (task 0 homework to do, 1 handed in, none without
    homework), and of the lessons to come the first is 13 within a day, else 11, the others 12."""
    now, (start, end) = time.time(), live_times(lesson)
    task = None
    if now >= end:
        value = 21
        if lesson["task"]:
            task = 1 if "%s:%d" % (u["uid"], lesson["id"]) in STORE.s.setdefault("live_tasks", {}) else 0
    elif now >= start:
        value = 31
    else:
        coming = min((l for l in LIVE_LESSONS.values() if l["course_id"] == lesson["course_id"]
                      and live_times(l)[0] > now), key=lambda l: l["start_minutes"])
        value = (13 if start - now < 86400 else 11) if coming is lesson else 12
    tips = "This lesson opens after the one before it." if value == 12 else "Starts %s" % time.strftime(
        "%Y-%m-%d %H:%M", time.localtime(start))
    return {"value": value, "task": task, "label": LIVE_LABELS[value], "name": LIVE_LABELS[value], "tips": tips}


def live_item(u, lesson):
    """A lesson as LiveListItem; its action opens the room on air or the replay of an ended lesson."""
    course, status, (start, end) = LIVE_COURSES[lesson["course_id"]], live_status(u, lesson), live_times(lesson)
    query = urlencode({"domain": course["domain"], "roomNumber": lesson["room"], "watchPassword": course["watch_password"],
                       "uid": u["uid"], "nickname": u.get("nickname") or "Student %s" % u["uid"], "lesson_id": lesson["id"]})
    action = "app://live?" + query if status["value"] == 31 else \
        "app://live_vod?" + query if status["value"] == 21 and lesson["vod"] else ""
    calendar = [] if start < time.time() else [{"unique_id": str(lesson["id"]), "title": course["title"], "desc": lesson["title"],
                                                "start_time": start, "end_time": end, "advance": 900}]
    return {"id": lesson["id"], "course_id": course["id"], "num": lesson["num"], "title": lesson["title"],
            "start_date": time.strftime("%m-%d %H:%M", time.localtime(start)),
            "full_date": time.strftime("%Y-%m-%d %H:%M", time.localtime(start)), "left": max(0, int(start - time.time())),
            "status": status, "data": {"action": action}, "extra": {}, "content": lesson["content"], "adv": live_adv(u, lesson),
            "notice": course["notice"], "mirror": 0, "calendar": calendar, "buy_action": ""}


def live_adv(u, lesson):
    """A lesson's red packet as LiveAdvBean: to receive (can_receive 1) while on air, then its coupon until it runs out."""
    packet, got = lesson.get("red_packet"), STORE.s.setdefault("live_coupons", {}).get("%s:%d" % (u["uid"], lesson["id"]))
    if not packet or not got and live_status(u, lesson)["value"] != 31:
        return None
    if not got:
        return {"type": "2", "can_receive": 1, "action": "", "action_type": "", "image": "", "left": None}
    left = int(got + packet["minutes"] * 60 - time.time())
    return {"type": "2", "can_receive": 0, "action": packet["action"], "action_type": "", "image": "", "left": left} if left > 0 else None


def home_live_json(u):
    """The live course of the user's level with its lesson on air, or else the next one (is_buy: the course is free)."""
    course = next((c for c in LIVE["courses"] if c["level"] == (u["current_level"] or 1)), None)
    if course is None:
        return {"id": 0, "title": "", "left": 0, "is_buy": 0, "type": 0}
    items = [live_item(u, LIVE_LESSONS[l["id"]]) for l in course["lessons"]]
    lesson = next((i for i in items if i["status"]["value"] == 31), None) or \
        next((i for i in items if i["status"]["value"] in (11, 13)), None)
    return {"id": course["id"], "title": course["title"], "intro": course["intro"], "teacher_name": course["teacher_name"],
            "teacher_image": course["teacher_image"], "level_id": course["level"], "is_buy": 1, "type": 1,
            "lesson": lesson, "left": lesson["left"] if lesson else 0,
            "action": "app://live_list?course_id=%d&status=1" % course["id"]}


@route("GET", "v2/home/live")
def home_live(req):
    return home_live_json(req.user)


@route("GET", "v1/live/my")
def live_my(req):
    """The lessons of the user's live courses: status "1" to come (and on air), "2" ended, "0" or none all."""
    u, course, status = req.user, req.int("course_id"), req.get("status")
    items = [live_item(u, l) for l in sorted(LIVE_LESSONS.values(), key=lambda l: (l["course_id"], l["num"]))
             if not course or l["course_id"] == course]
    if status == "1":
        items = [i for i in items if i["status"]["value"] != 21]
    elif status == "2":
        items = [i for i in items if i["status"]["value"] == 21]
    return {"list": req.page(items)}


@route("GET", "v1/live/entry")
def live_entry(req):
    return live_item(req.user, find(LIVE_LESSONS, req.get("lesson_id"), "Lesson"))


@route("POST", "v1/live/receive-coupon")
def live_coupon_receive(req):
    """Receives the red packet of the lesson on air, once per user; answers its coupon."""
    u, lesson = req.user, find(LIVE_LESSONS, req.get("lesson_id"), "Lesson")
    adv = live_adv(u, lesson)
    if not adv or not adv["can_receive"]:
        raise ApiError(400, "No red packet to receive here." if not adv else "You have already received this red packet.")
    STORE.s["live_coupons"]["%s:%d" % (u["uid"], lesson["id"])] = time.time()
    return live_adv(u, lesson)


@route("POST", "v1/live/send-red")
def live_coupon(req):
    """No coupon is handed out in a live room here."""
    find(LIVE_LESSONS, req.get("lesson_id"), "Lesson")
    return {"action": "", "action_type": "", "image": "", "type": "", "left": 0, "can_receive": 0}


@route("GET", "v1/live/task")
def live_task(req):
    """A lesson's homework as LiveHomework, with the answers handed in (my_task) once done."""
    u = req.user
    lesson = find(LIVE_LESSONS, req.get("lesson_id"), "Lesson")
    if not lesson["task"]:
        raise ApiError(404, "This lesson has no homework.")
    done = STORE.s.setdefault("live_tasks", {}).get("%s:%d" % (u["uid"], lesson["id"]))
    return {"lesson_id": str(lesson["id"]), "task_id": str(lesson["id"]), "my_task": done,
            "list": [{"id": e, "entity_id": e, "entity_type": "exercise", "section_id": 0, "lesson_id": lesson["id"],
                      "exercise_entity": exercise_json(u["uid"], EXERCISES[e], with_record=False)} for e in lesson["task"]]}


@route("POST", "v1/live/submit-task")
def live_task_submit(req):
    """Hands a lesson's homework in (result: the UserAnswer list); the answer is "rights/total" from the keys."""
    u = req.user
    lesson = find(LIVE_LESSONS, req.get("lesson_id", "task_id"), "Lesson")
    answers = [a for a in parse_json(req.get("result"), []) if isinstance(a, dict)]
    saved = [r for r in store_answers(u["uid"], answers) if r["exr_id"] in lesson["task"]]
    if not saved:
        raise invalid("result", "No answer to hand in.")
    results = {r["exr_id"]: r["result"] for r in saved}
    data = [dict(a, res=results.get(int(a.get("id") or 0), 0)) for a in answers if int(a.get("id") or 0) in results]
    STORE.s["live_tasks"]["%s:%d" % (u["uid"], lesson["id"])] = {
        "id": STORE.new_id(), "lesson_id": lesson["id"], "task_id": lesson["id"], "created_at": int(time.time()), "data": data}
    return "%d/%d" % (sum(results.values()), len(lesson["task"]))


def live_records_json(req):
    """The recorded courses: a lesson is open (visible) with VIP or as a free sample (audition_status 1)."""
    u, host, rec = req.user, req.headers.get("Host", "127.0.0.1"), LIVE["records"]
    vip = bool(vip_left(u))
    groups = [{"level": g["level"], "name": g["name"], "location": 1 if g["level"] == (u["current_level"] or 1) else 0,
               "list": [{"lesson_id": l["lesson_id"], "title": l["title"], "intro": l["intro"], "image": "",
                         "video_url": "http://%s/video/%s.mp4" % (host, l["lesson_id"]), "video_duration": "%02d:%02d" % divmod(l["seconds"], 60),
                         "visible": 1 if vip or l["free"] else 0, "workable": 1 if l["task"] else 0,
                         "audition_status": 1 if l["free"] else 0} for l in g["lessons"]]} for g in rec["groups"]]
    return {"title": rec["title"], "content": rec["content"], "discount_label": rec["discount_label"],
            "show_buttons": 0 if vip else 1, "list": groups}


@route("GET", "v1/live/list")
def live_records(req):
    return live_records_json(req)


@route("GET", "v1/live/index")
def live_records_home(req):
    group = next((g for g in live_records_json(req)["list"] if g["location"]), None)
    return {"course_name": group["name"] if group else "", "discount_label": "", "list": group["list"] if group else []}


@route("GET", *["video/%s.mp4" % l["lesson_id"] for g in LIVE["records"]["groups"] for l in g["lessons"]])
def live_record_video(req):
    """A recorded lesson's video as an MP4 holding only its header (ftyp, moov with mvhd): its length, no frames."""
    lesson = next(l for g in LIVE["records"]["groups"] for l in g["lessons"] if req.path == "video/%s.mp4" % l["lesson_id"])
    return mp4_header(lesson["seconds"])


def mp4_header(seconds):
    mvhd = b"mvhd" + bytes(12) + (1000).to_bytes(4, "big") + (seconds * 1000).to_bytes(4, "big") + \
        b"\x00\x01\x00\x00\x01\x00" + bytes(10) + bytes(36) + bytes(24) + (1).to_bytes(4, "big")
    ftyp = b"ftypisom" + bytes(4) + b"isommp41"
    box = lambda b: (len(b) + 4).to_bytes(4, "big") + b
    return box(ftyp) + box(b"moov" + box(mvhd))


@route("GET", "v1/live/add-duration")
def live_record_duration(req):
    """Adds the seconds watched to the user's total for a recorded lesson."""
    u, lesson = req.user, req.get("lesson_id")
    if not any(l["lesson_id"] == lesson for g in LIVE["records"]["groups"] for l in g["lessons"]):
        raise ApiError(404, "Lesson %s can't be found." % lesson)
    key = "%s:%s" % (u["uid"], lesson)
    watched = STORE.s.setdefault("live_watched", {})
    watched[key] = watched.get(key, 0) + max(0, req.int("duration"))
    return str(watched[key])


@route("GET", "v3/home/index")
def home_index(req):
    u = req.user
    cur = unit_json(u, current_unit(u))
    return {"banner": banners(req), "system_course": cur, "course": home_live_json(u),
            "incisively": live_records_home(req),
            "qsg": {"level": cur["level"], "title": "HSK %s" % cur["level"], "intro": cur["title"], "medal": "",
                    "image": "", "progress": int(cur["user_unit"]["accuracy"])},
            "training": [{"id": s["id"], "type": 1, "level_id": u["current_level"], "title": s["title"],
                          "total": str(len(s["exercises"])), "target_type": "section", "target_id": s["id"],
                          "ans_count": len(done_in_section(u["uid"], s["id"])),
                          "ans_rights": sum(r["result"] for r in done_in_section(u["uid"], s["id"]))}
                         for s in COURSE["sections"] if UNITS[s["unit_id"]]["level"] == (u["current_level"] or 1)]
            + [dict(practice_tally(u["uid"], [e for p in l["sections"] for i in p["items"] for e in i["exercises"]]),
                    id=l["id"], type=1, level_id=l["level"], category=l["category"], title=l["title"],
                    target_type="lesson", target_id=l["id"]) for l in PRACTICE.values()]
            + [{"id": g["id"], "type": 2, "level_id": g["level_id"], "title": g["title"], "target_type": "exam",
                "target_id": g["id"], "target_params": {"type": g["type"]}}
               for g in EXAM["groups"] if g["level_id"] == (u["current_level"] or 1)]
            + [WORDS["home_item"], APP["materials_item"]]}


@route("GET", "v2/home/system-course")
def home_system_course(req):
    u = req.user
    return unit_json(u, current_unit(u))


@route("GET", "v5/publicity/index", "v1/oauth/index",
       "v1/push/tags", "v1/push/theme")
def empty_list(req):
    """Lists that only the operator's staff fill (dialogs, push topics): none here."""
    return req.page([])


def homework_json(u, h, full=False):
    """A homework as HomeworkListItem: status "1" to do, "2" handed in; sec is the time left before
    end_time when it was handed in (negative when late)."""
    done = STORE.s["homework"].get("%s:%d" % (u["uid"], h["id"]))
    end = int(time.mktime(time.strptime(h["end_time"], "%Y-%m-%d %H:%M")))
    out = {"id": str(h["id"]), "title": h["title"], "start_time": h["start_time"], "end_time": h["end_time"],
           "created_at": time.strftime("%Y-%m-%d %H:%M", time.localtime(done["at"])) if done else None,
           "sec": end - done["at"] if done else -1, "accuracy": int(done["accuracy"]) if done else None,
           "redDot": "0" if done else "1", "status": "2" if done else "1", "baseUrl": "", "baseImageUrl": ""}
    if full:
        out["exercises"] = [{"exercise_id": e, "exercises": exercise_json(u["uid"], EXERCISES[e], with_record=False)}
                            for e in h["exercises"]]
        out["user_exercise"] = {k: v for k, v in done.items() if k != "at"} if done else None
    return out


@route("GET", "v1/classwork/list")
def homework_list(req):
    """status "0" or none: all, "1": still to do, "2": handed in."""
    u = req.user
    items = [homework_json(u, h) for h in HOMEWORK.values()]
    status = req.get("status")
    if status in ("1", "2"):
        items = [x for x in items if x["status"] == status]
    return req.page(items)


@route("GET", "v1/classwork/exercise")
def homework_detail(req):
    u = req.user
    return homework_json(u, find(HOMEWORK, req.int("id"), "Homework"), full=True)


@route("POST", "v1/classwork/submit-classwork")
def homework_submit(req):
    """Hands a homework in; its right answers are counted from the shipped keys."""
    u = req.user
    h = find(HOMEWORK, req.int("id"), "Homework")
    saved = [r for r in store_answers(u["uid"], answers_param(req)) if r["exr_id"] in h["exercises"]]
    rights = len({r["exr_id"] for r in saved if r["result"]})
    total = len(h["exercises"])
    now = int(time.time())
    STORE.s["homework"]["%s:%d" % (u["uid"], h["id"])] = {
        "classwork_id": str(h["id"]), "uid": str(u["uid"]), "accuracy": str(100 * rights // total), "rights": str(rights),
        "wrongs": str(total - rights), "duration": str(req.int("duration")), "start_time": h["start_time"],
        "end_time": h["end_time"], "created_at": time.strftime("%Y-%m-%d %H:%M", time.localtime(now)), "items": saved, "at": now}
    return "ok"


def complementary_json(u, c):
    """A teacher's homework course: its lessons, each with the share of its exercises the user has answered;
    the first one not finished is the active one."""
    lessons = []
    for lid in c["lessons"]:
        secs = LESSONS[lid]["sections"]
        done = sum(len(done_in_section(u["uid"], s)) for s in secs)
        total = sum(len(SECTIONS[s]["exercises"]) for s in secs)
        lessons.append({"id": str(lid), "name": LESSONS[lid]["title"], "progress": 100 * done // total, "active": False})
    todo = next((l for l in lessons if l["progress"] < 100), None)
    if todo:
        todo["active"] = True
    return {"id": str(c["id"]), "name": c["name"], "cover": c["cover"], "bgColor": c["bgColor"], "bgAlpha": c["bgAlpha"],
            "lesson": lessons}


@route("GET", "teacher/complementary/course")
def complementary_courses(req):
    return [complementary_json(req.user, c) for c in COMPLEMENTARY.values()]


@route("GET", "teacher/complementary/lesson")
def complementary_course(req):
    return complementary_json(req.user, find(COMPLEMENTARY, req.get("lesson_id", "id"), "Course"))


@route("GET", "teacher/complementary/section")
def complementary_lesson(req):
    """A lesson of a homework course: its sections, studied as in the course."""
    u = req.user
    lid = req.int("lesson_id", "id")
    c = next((c for c in COMPLEMENTARY.values() if lid in c["lessons"]), None)
    if c is None:
        raise ApiError(404, "Lesson %s can't be found." % lid)
    return {"id": str(lid), "name": LESSONS[lid]["title"], "course": complementary_json(u, c),
            "sections": [section_json(u["uid"], SECTIONS[s]) for s in LESSONS[lid]["sections"]]}


@route("GET", "v1/ad/info")
def ad_info(req):
    """The pop-up ads of a position: one is finished once clicked or seen today; showCount is what is left of the day's pop-ups."""
    u, today = req.user, time.strftime("%Y-%m-%d")
    mine = [r for r in STORE.s["reports"] if r["uid"] == u["uid"] and r["path"] in ("v1/ad/notify", "v1/ad/click")]
    seen = {r["params"].get("id") for r in mine if r["path"] == "v1/ad/notify" and time.strftime("%Y-%m-%d", time.localtime(r["at"])) == today}
    clicked = {r["params"].get("id") for r in mine if r["path"] == "v1/ad/click"}
    ads = [dict(a, isFinished="1" if a["id"] in seen | clicked else "0", showType="fill",
                media=dict(a["media"], url=on_server(req, a["media"]["url"])))
           for a in PAY["ads"] if a["position"] == req.get("position")]
    return {"showCount": max(0, PAY["ad_pop_ups_a_day"] - len(seen)), "data": ads}


@route("POST", "app/active")
def app_active(req):
    return {"bng_open": "1", "vip_pop_interval": 0, "study_plans": [], "msg": ""}


@route("POST", "app/version")
def app_version(req):
    return {"update": 0, "version": req.get("version"), "version_code": req.int("version_code"), "message": ""}


@route("GET", "m/vip/h5zip")
def vip_h5zip(req):
    return {"android_version": "0", "android_zip": "", "ios_version": "0", "ios_zip": "", "qsg_index": "index.html?lang={lang}",
            "zyx_index": "index.html?page=zyx&lang={lang}"}


H5_MODULES = [{"id": "vip", "version": "1", "desc": "VIP purchase page", "path": "vip_buy_local/index.html",
               "files": {"vip_buy_local/index.html": "<html><body><h1>VIP</h1><button onclick='jsToApp.pay(JSON.stringify("
                                                     "{id: 101, google_pid: \"vip_month\", duration: \"1\"}))'>VIP 1 month</button>"
                                                     "<p id=paid></p><script>function payBack(pay, pkg) {"
                                                     " document.getElementById('paid').textContent = 'Paid'; }</script></body></html>"}}]


@route("GET", "v1/h5/download")
def h5_download(req):
    """The H5 modules the app unpacks locally, each with the address of its zip."""
    host = req.headers.get("Host", "127.0.0.1")
    return [dict({k: m[k] for k in ("id", "version", "desc", "path")}, zipUrl="http://%s/h5/%s.zip" % (host, m["id"]),
                 state=0) for m in H5_MODULES]


@route("GET", *["h5/%s.zip" % m["id"] for m in H5_MODULES])
def h5_zip(req):
    import io
    import zipfile
    module = next(m for m in H5_MODULES if req.path == "h5/%s.zip" % m["id"])
    out = io.BytesIO()
    with zipfile.ZipFile(out, "w") as z:
        for name, text in module["files"].items():
            z.writestr(name, text)
    return out.getvalue()


@route("GET", "user/scan")
def user_scan(req):
    """A web page's sign-in QR code scanned by the app: the code's token waits for a yes or no."""
    token = req.get("token")
    if not token:
        raise invalid("token", "The QR code is not valid.")
    state = STORE.s.setdefault("qr", {}).setdefault(token, {"state": "scanned", "uid": 0})
    if state["state"] != "scanned":
        return {"code": 0, "message": "This QR code has expired."}
    return {"code": 1, "message": "Sign in on the web with this account?"}


@route("GET", "user/scan-login", "user/scan-cancel")
def user_scan_answer(req):
    """Answers a scanned QR code (token), or authorises a third party (code) for the signed-in user."""
    u = req.user
    if req.get("code") and not req.get("token"):
        STORE.s.setdefault("auth_codes", {})[req.get("code")] = u["uid"]
        return {"code": 1, "message": "Authorised."}
    state = STORE.s.setdefault("qr", {}).get(req.get("token"))
    if not state or state["state"] != "scanned":
        return {"code": 0, "message": "This QR code has expired."}
    state.update(state="login" if req.path == "user/scan-login" else "cancel", uid=u["uid"])
    return {"code": 1, "message": "Signed in on the web." if state["state"] == "login" else "Sign-in cancelled."}


@route("GET", "user/settings")
def user_settings(req):
    host = req.headers.get("Host", "127.0.0.1")
    return {"debug": True, "enable_debug_password": "", "envs": [{"title": "local", "url": "http://%s/" % host}]}


@route("GET", "v3/service/materials")
def service_materials(req):
    """Free study materials: the first level's file is open to all, the others to members."""
    vip = bool(vip_left(req.user))
    return [{"label": l["title"], "title": l["title"] + " word list", "desc": l["text"], "level": l["id"],
             "unlock": "1" if vip or l["id"] == "1" else "0", "file_url": "materials/hsk%s.pdf" % l["id"]}
            for l in APP["levels"]]


@route("GET", *["materials/hsk%s.pdf" % l["id"] for l in APP["levels"]])
def material_pdf(req):
    """A one-page PDF that names the level's word list."""
    level = next(l for l in APP["levels"] if req.path == "materials/hsk%s.pdf" % l["id"])
    text = "(%s word list: %s)" % (level["title"], level["text"].replace("(", "").replace(")", ""))
    stream = "BT /F1 12 Tf 40 800 Td %s Tj ET" % text
    objs = ["<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length %d >>\nstream\n%s\nendstream" % (len(stream), stream),
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"]
    out, offsets = "%PDF-1.4\n", []
    for i, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += "%d 0 obj\n%s\nendobj\n" % (i, o)
    xref = len(out)
    out += "xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1) + "".join("%010d 00000 n \n" % x for x in offsets)
    out += "trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)
    return out.encode("latin-1")


@route("GET", "v1/level/study-plan")
def level_study_plan(req):
    """The plan for the levels the guide saved: each level up takes about 60 days."""
    u = req.user
    cur = int(u.get("current_level") or 1)
    target = max(cur, int(u.get("target_level") or min(cur + 1, len(LEVEL_LABEL))))
    days = 60 * max(1, target - cur)
    job = next((p["label"] for p in APP["professions"] if p["id"] == str(u["profession"])), "")
    purpose = next((p["label"] for p in APP["purposes"] if p["id"] == str(u["purpose"])), "")
    exam = time.strftime("%Y-%m", time.localtime(int(u["test_date"]))) if u["test_date"] not in ("", "0") else ""
    about = [("Job", job), ("Why Chinese", purpose), ("Level now", LEVEL_LABEL.get(cur, "")), ("Exam date", exam)]
    host = req.headers.get("Host", "127.0.0.1")
    stories = [dict(s, avatar="http://%s/images/%s.png" % (host, s["name"]), cert="http://%s/images/%s-cert.png" % (host, s["name"]),
                    video="http://%s/video/story-%s.mp4" % (host, s["name"])) for s in APP["learner_stories"]]
    return {"title": "Your study plan", "current_level_id": str(cur), "target_level_id": str(target),
            "target_level_title": LEVEL_LABEL.get(target, "HSK %d" % target), "target_level_days": days,
            "target_level_content": "%d days from %s to %s" % (days, LEVEL_LABEL.get(cur, cur), LEVEL_LABEL.get(target, target)),
            "about": {"title": "About you", "items": [{"label": k, "value": v} for k, v in about if v]},
            "comments": {"title": "Learners who made it", "items": stories}}


@route("GET", *["video/story-%s.mp4" % s["name"] for s in APP["learner_stories"]])
def story_video(req):
    """A learner's story as an MP4 holding only its header: its length, no frames."""
    return mp4_header(next(s["seconds"] for s in APP["learner_stories"] if req.path == "video/story-%s.mp4" % s["name"]))


QR_IMAGE = "res/qrcode/auto-android.png"  # the app's download code, which its pages show as "@cdn/" + this


@route("GET", QR_IMAGE, *["images/%s%s.png" % (s["name"], part) for s in APP["learner_stories"] for part in ("", "-cert")]
       + [a["media"]["url"] for a in PAY["ads"]] + [b["image"] for b in APP["banners"]])
def story_image(req):
    """A learner's photo or certificate, an ad's or a banner's picture, the QR code: a small PNG of one colour, taken from the name."""
    rgb = hashlib.md5(req.path.encode()).digest()[:3]
    row = b"\x00" + rgb * 16
    chunk = lambda kind, data: len(data).to_bytes(4, "big") + kind + data + zlib.crc32(kind + data).to_bytes(4, "big")
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", (16).to_bytes(4, "big") * 2 + b"\x08\x02\x00\x00\x00") + \
        chunk(b"IDAT", zlib.compress(row * 16)) + chunk(b"IEND", b"")


@route("GET", "bng/medal/faq")
def medal_faq(req):
    """What medals are, and how each level's medal is earned."""
    return {"how": "Finish lessons and tests to earn medals.", "what_valid": "A medal stays once earned.",
            "list": [{"name": "%s medal" % l["title"], "type": int(l["id"]), "icon": "",
                      "detail": [{"title": l["title"], "content": ["Pass every unit test of the %s course." % l["title"]]}]}
                     for l in APP["levels"]]}


PASS_ACCURACY = 60  # a unit test is passed at this accuracy or more


def medal_json(uid, level):
    """A level's medal, earned once every unit test of the level's course is passed; None while one isn't."""
    tests = [LESSONS[x] for u in COURSE["units"] if u["level"] == level for x in u["lessons"] if "exam" in LESSONS[x]]
    tasks = [exam_task(uid, l) for l in tests]
    if not tests or any(t is None or t["high_accuracy"] < PASS_ACCURACY for t in tasks):
        return None
    st = user_stats(uid)
    title = LEVEL_LABEL.get(level, "HSK %d" % level)
    return {"id": level, "level": level, "type": level, "expired": 0,
            "medal": {"name": "%s medal" % title, "type": level, "icon": "",
                      "congratulate": "You passed every unit test of %s." % title},
            "data": {"study": {"answer_total": st["answers"], "word_total": st["words_total"],
                               "accuracy": 100 * st["rights"] // st["answers"] if st["answers"] else 0,
                               "grammar_total": len({r["section_id"] for r in STORE.s["records"] if r["uid"] == uid
                                                     and SECTIONS.get(r["section_id"], {}).get("type") == "text"})}}}


@route("GET", "bng/medal/my")
def medal_my(req):
    """The user's newest medal (the highest level earned); read is 0 the first time it is handed out, then 1."""
    u = req.user
    earned = [m for m in (medal_json(u["uid"], int(l["id"])) for l in APP["levels"]) if m]
    if not earned:
        return {"data": None}
    medal = earned[-1]
    seen = STORE.s.setdefault("medals_read", {}).setdefault(u["uid"], [])
    medal["read"] = 1 if medal["level"] in seen else 0
    if not medal["read"]:
        seen.append(medal["level"])
    return {"data": medal}


@route("GET", "basis/wechat-group")
def wechat_group(req):
    return {"name": "Study group", "qrcode": "", "expired_at": ""}


@route("GET", "v6/service/renew")
def service_renew(req):
    """"1" when the user's last paid package renews by itself (a subscription)."""
    paid = [o for o in STORE.s["orders"].values() if o["uid"] == req.user["uid"] and o["status"] == 1 and o["type"] == "package"]
    return {"status": "1" if paid and PACKAGES[paid[-1]["pid"]].get("sub") else "0"}


@route("GET", "v1/my/vip")
def my_vip(req):
    """The highest membership that runs: Max, then Plus, then VIP."""
    u = req.user
    kind = next((k for k in ("max", "vip_plus", "vip") if vip_left(u, k)), None)
    name = {"max": "Max", "vip_plus": "Plus", "vip": "VIP"}.get(kind, "")
    return {"bg": "", "type": name.upper(), "type_label": name, "label": "%s until %s" % (name, time.strftime("%Y-%m-%d", time.localtime(u[kind])))
            if kind else "Not a member", "lifetime": "", "action": "vip://buy", "expired": u[kind] if kind else 0,
            "time_left": vip_left(u, kind) if kind else 0}


@route("GET", "v4/pay/cancel")
def pay_cancel(req):
    return {"title": "Payment cancelled", "content": "No payment was made.", "sid": "service",
            "androidParams": {"action": "", "sid": "service", "title": "Contact us", "csc": 0}}


@route("GET", "v1/oauth/userinfo")
def oauth_userinfo(req):
    u = req.user
    kind = u["social"].split(":")[0]
    return {"need_bind": "1" if u["visitor"] else "0", "type": kind, "name": u["nickname"],
            "content": "Guests should bind an account to keep their records." if u["visitor"] else "", "icon": ""}


@route("GET", "v1/duration/add", "v1/duration/update")
def duration(req):
    """Daily study allowance: users without VIP get FREE_SECONDS_A_DAY seconds, counted here."""
    u = req.user
    day = time.strftime("%Y-%m-%d")
    days = STORE.s["durations"].setdefault(u["uid"], {})
    days[day] = days.get(day, 0) + max(0, req.int("duration", "learn_time", "time", "count"))
    if vip_left(u):
        return {"message": "", "left": 86400, "type": 0}
    left = max(0, FREE_SECONDS_A_DAY - days[day])
    return {"message": "%d minutes of free study left today." % (left // 60), "left": left, "type": 1 if left == 0 else 0}


# ---------------------------------------------------------------- course: units, lessons, sections

def current_unit(u):
    level = u["current_level"] or 1
    return next((x for x in COURSE["units"] if x["level"] == level), COURSE["units"][0])


def done_in_section(uid, sid):
    latest = {}
    for r in STORE.s["records"]:
        if r["uid"] == uid and r["section_id"] == sid:
            latest[r["exr_id"]] = r
    return list(latest.values())


def section_accuracy(uid, sid):
    done = done_in_section(uid, sid)
    answers = sum(len(EXERCISES[e].get("children") or [0]) for e in SECTIONS[sid]["exercises"])  # an exercise with slots: one a slot
    return 100 * sum(r["result"] for r in done) // answers if done else 0


def stars(acc):
    return 3 if acc >= 90 else 2 if acc >= 70 else 1 if acc >= 40 else 0


def section_json(uid, s):
    acc = section_accuracy(uid, s["id"])
    task = {"task_id": "%s-%d" % (uid, s["id"]), "high_accuracy": acc, "last_accuracy": acc,
            "star": stars(acc), "star_status": 1 if acc else 0}
    return {"id": str(s["id"]), "title": s["title"], "type": s["type"], "desc": "", "icon": "", "action": "",
            "active": True, "access": True, "unlock": True, "data_ver": "1", "item_total": str(len(s["exercises"])),
            "lesson_id": str(s["lesson_id"]), "material_id": "0", "star_total": "3", "unit_id": str(s["unit_id"]),
            "star": task["star"], "user_task": task if done_in_section(uid, s["id"]) or task["task_id"] in
            STORE.s["started"] else None}


def exam_task(uid, l):
    """An exam lesson's task, once answered: its accuracy from the latest answer to each of its exam's exercises."""
    ids = [e for s in EXAMS[l["exam"]]["sections"] for e in s["exercises"]]
    latest = {r["exr_id"]: r for r in STORE.s["records"] if r["uid"] == uid and r["exr_id"] in ids}
    acc = 100 * sum(r["result"] for r in latest.values()) // len(ids)
    return {"task_id": "%s-L%d" % (uid, l["id"]), "high_accuracy": acc, "last_accuracy": acc, "star": stars(acc),
            "star_status": 1} if latest else None


def lesson_json(uid, l):
    secs = [section_json(uid, SECTIONS[s]) for s in l["sections"]]
    if "exam" in l:  # a unit test or past exam: one exam instead of sections
        x, task = EXAMS[l["exam"]], exam_task(uid, l)
        return {"id": str(l["id"]), "num": l["num"], "title": l["title"], "type": l["type"], "unit_id": str(l["unit_id"]),
                "unlock": True, "access": True, "active": True, "action": "", "sections": [], "star_total": 3,
                "star": task["star"] if task else 0, "user_star": str(task["star"] if task else 0), "user_task": task,
                "exam": {"id": x["id"], "title": x["title"], "duration": x["duration"], "unlock": True, "unit_id": l["unit_id"],
                         "exr_total": sum(len(s["exercises"]) for s in x["sections"]),
                         "children": [{"name": s["name"], "category": s["category"], "duration": s["duration"], "depth": 1,
                                       "exr_total": len(s["exercises"])} for s in x["sections"]]}}
    return {"id": str(l["id"]), "num": l["num"], "title": l["title"], "type": l.get("type", 0), "unit_id": str(l["unit_id"]),
            "unlock": True, "access": True, "active": True, "action": "", "sections": secs,
            "star_total": 3 * len(secs), "star": sum(s["star"] for s in secs),
            "user_star": str(sum(s["star"] for s in secs))}


def unit_json(u, unit):
    lessons = [lesson_json(u["uid"], LESSONS[l]) for l in unit["lessons"]]
    sids = [s for l in unit["lessons"] for s in LESSONS[l]["sections"]]
    acc = sum(section_accuracy(u["uid"], s) for s in sids) // len(sids)
    return {"id": str(unit["id"]), "level": str(unit["level"]), "num": unit["num"], "title": unit["title"],
            "active": True, "unlock": True, "type": unit.get("type", 0), "lessons": lessons, "live": [], "materials": [],
            "star_total": str(sum(l["star_total"] for l in lessons)), "unlock_tips": "", "unlock_accuracy": "0",
            "unlock_stars": "0", "user_unit": {"accuracy": str(acc), "star_total": str(sum(l["star"] for l in lessons))}}


def find(table, key, what):
    try:
        return table[int(key)]
    except (KeyError, ValueError, TypeError):
        raise ApiError(404, "%s %s can't be found." % (what, key))


@route("GET", "bng/home/index", "bng/v2/unit/list")
def bng_home_index(req):
    u = req.user
    units = [unit_json(u, x) for x in COURSE["units"]]
    cur = current_unit(u)
    first = LESSONS[cur["lessons"][0]]
    sid = first["sections"][0]
    return {"list": units, "course": [dict(c, intro="") for c in COURSE_VERSIONS],
            "vip": {"time_left": vip_left(u), "type": "vip" if vip_left(u) else ""}, "can_switch": 1,
            "is_new": 1 if STORE.s["course_ver"].get(u["uid"], "1") == COURSE_VERSIONS[0]["course_ver"] else 0,
            "progress": sum(int(x["user_unit"]["accuracy"]) for x in units) // len(units),
            "start": {"task_id": "%s-%d" % (u["uid"], sid), "sid": str(sid), "title": first["title"],
                      "unit_id": str(cur["id"]), "unit_num": cur["num"], "lesson_id": str(first["id"]),
                      "lesson_num": first["num"], "data_ver": "1", "type": SECTIONS[sid]["type"],
                      "high_accuracy": str(section_accuracy(u["uid"], sid))}}


# the course's two versions, newest first, as the course type screen lists them
COURSE_VERSIONS = [{"title": "HSK (new)", "course_ver": "2"}, {"title": "HSK", "course_ver": "1"}]


@route("GET", "bng/home/switch")
def bng_home_switch(req):
    ver = req.get("course_ver")
    if ver not in [c["course_ver"] for c in COURSE_VERSIONS]:
        raise invalid("course_ver", "No such course.")
    STORE.s["course_ver"][req.user["uid"]] = ver
    return "ok"


@route("GET", "bng/unit/view", "bng/v1/unit/detail")
def bng_unit(req):
    return unit_json(req.user, find(UNITS, req.get("id", "unit_id"), "Unit"))


@route("GET", "bng/v1/unit/lesson-detail", "v1/lesson/view")
def bng_lesson(req):
    lesson = find(LESSONS, req.get("lesson_id", "id"), "Lesson")
    return lesson_json(req.user["uid"], lesson)


def exercise_json(uid, e, with_record=True):
    out = {k: v for k, v in e.items() if k not in ("type_id", "type_adapter", "type_name")}
    out.update(type_id=e["type_id"], type_adapter=e["type_adapter"], type_name=e["type_name"],
               type={"id": e["type_id"], "name": e["type_name"], "adapter_id": e["type_adapter"]},
               collected=1 if collection_of(uid, "exercise", e["id"]) else 0,
               noteContent=STORE.s["notes"].get("%s:%d" % (uid, e["id"]), ""))
    if with_record:
        rec = next((r for r in reversed(STORE.s["records"]) if r["uid"] == uid and r["exr_id"] == e["id"]), None)
        if rec:
            out["answer_record"] = rec
            out["my_answer"] = rec["answer"]
            out["result"] = rec["result"]
    return out


def word_of(e):
    """The word that an exercise practises, its knowledge point: the longest word of the word books in its question,
    else in its analysis, text or options; None when it names none."""
    for field in ("question", "reviews", "subject", "items"):
        found = [w for w in WORDS["words"] if w["text"] in (e.get(field) or "")]
        if found:
            return max(found, key=lambda w: len(w["text"]))
    return None


def section_item(uid, sid, e):
    s = SECTIONS.get(sid, {"lesson_id": 0, "unit_id": 0})
    w = word_of(e)
    c = w and collection_of(uid, "word", w["id"])
    return {"id": e["id"], "entity_id": e["id"], "entity_type": "exercise", "knowl_id": w["id"] if w else 0,
            "knowl_type": KNOWL_WORD if w else 0, "collect_id": (c["id"] if c else 0) if w else None,
            "section_id": sid, "lesson_id": s["lesson_id"],
            "unit_id": s["unit_id"], "level": UNITS[s["unit_id"]]["level"] if s["unit_id"] else 1,
            "exercise_entity": exercise_json(uid, e)}


@route("GET", "bng/lesson/section")
def bng_lesson_section(req):
    u = req.user
    s = find(SECTIONS, req.get("sid", "section_id", "id"), "Section")
    return {"name": s["title"], "title": s["title"], "type": s["type"], "unit_id": str(s["unit_id"]),
            "lesson_id": str(s["lesson_id"]), "material_id": "0", "icon": "", "have_test": 1 if s.get("test") else 0,
            "item_total": str(len(s["exercises"])), "star_total": "3",
            "items": section_words(req, s) if s["type"] == "word" else
            [section_item(u["uid"], s["id"], EXERCISES[e]) for e in s["exercises"]]}


def section_words(req, s):
    """A word section's list: the words its exercises practise, as word cards (the list shows word, grammar and
    discern entries, and a tapped card opens the word's study page)."""
    words = {w["id"]: w for w in (word_of(EXERCISES[e]) for e in s["exercises"]) if w}.values()
    collected = word_collections(req)
    return [dict(word_card(req, w, collected), section_id=s["id"], lesson_id=s["lesson_id"]) for w in words]


def word_collections(req):
    """The user's collected words: word id -> collection id."""
    return {c["entity"]: c["id"] for c in STORE.s["collections"] if c["uid"] == req.user["uid"] and c["type"] == "word"}


def word_card(req, w, collected):
    """A word as a list's study card (entity_type word), with its collection id, 0 when not collected."""
    return {"id": w["id"], "entity_id": w["id"], "entity_type": "word", "knowl_id": w["id"], "knowl_type": KNOWL_WORD,
            "collect_id": collected.get(w["id"], 0), "word_entity": word_json(req, w)}


@route("GET", "bng/v1/lesson/section-start", "bng/review/start", "bng/mistakes/start")
def bng_section_start(req):
    u = req.user
    if req.path == "bng/v1/lesson/section-start":
        s = find(SECTIONS, req.get("sid", "section_id", "id"), "Section")
        items = [section_item(u["uid"], s["id"], EXERCISES[e]) for e in s["exercises"]]
        task = req.get("task_id", default="%s-%d" % (u["uid"], s["id"]))
        if task not in STORE.s["started"]:
            STORE.s["started"].append(task)
    else:  # review and mistakes: the exercises last answered wrong
        s = {"type": "sprint"}
        items = [section_item(u["uid"], EXERCISES[x]["section_id"], EXERCISES[x]) for x in wrong_ids(u["uid"], req)]
        task = "%s-review" % u["uid"]
    # timed sections (sprint, complex) are all test; the others are studied item by item, then take the test that they name
    test = s["type"] in ("sprint", "complex")
    return {"study": [] if test else items, "items": items, "word_seeds": [], "extras": "", "data_ver": "1",
            "test": items if test else [section_item(u["uid"], s["id"], EXERCISES[e]) for e in s.get("test", [])],
            "count": len(items), "task_id": task}


def wrong_ids(uid, req=None):
    latest = {}
    for r in STORE.s["records"]:
        if r["uid"] == uid:
            latest[r["exr_id"]] = r
    unit = req.int("unit_id") if req else 0
    ids = [EXERCISES[x].get("parent_id", x) for x, r in latest.items() if not r["result"] and EXERCISES.get(x, {}).get("section_id")
           and (not unit or SECTIONS[EXERCISES[x]["section_id"]]["unit_id"] == unit)]
    return list(dict.fromkeys(ids))  # a slot answered wrong (dyt, dxz, tkt) puts its whole exercise on the list


def practice_wrong_ids(uid):
    """The mistakes among the practice banks' exercises."""
    banks = {e for s in PRACTICE_SETS.values() for e in s["exercises"]}
    return [x for x in wrong_ids(uid) if x in banks]


@route("GET", "bng/review/count")
def bng_review_count(req):
    n = len(wrong_ids(req.user["uid"], req))
    return {"badge": str(n) if n else "", "count": n}


@route("GET", "bng/review/index")
def bng_review_index(req):
    u = req.user
    out = []
    for lid in sorted({EXERCISES[x]["lesson_id"] for x in wrong_ids(u["uid"], req)}):
        l = LESSONS[lid]
        sid = l["sections"][0]
        acc = section_accuracy(u["uid"], sid)
        out.append({"lesson_id": str(lid), "lesson_num": l["num"], "title": l["title"], "unit_id": str(l["unit_id"]),
                    "unit_num": UNITS[l["unit_id"]]["num"], "level": str(UNITS[l["unit_id"]]["level"]),
                    "task_id": "%s-%d" % (u["uid"], sid), "data_ver": "1", "badge": 1, "delayed": False,
                    "delayed_label": "", "high_accuracy": str(acc), "last_accuracy": str(acc)})
    return req.page(out)


# ---------------------------------------------------------------- exercises and records

def judged(e, answer):
    """Whether an answer is right, by the rule of the exercise's template: most keys list the accepted answers
    ("|"-separated); a fill-in (xktc) takes any blank whose number the key holds; a summary (sxt), "title|content",
    needs its content, and its title where the key gives one; an essay (xwz, "text|photo") one of the key's keywords,
    any text where the key names none, or its photo where it has no text."""
    key = e["answer"]
    if e["type_adapter"] == "xwz":
        text, _, photo = answer.partition("|")
        return any(w in text for w in key.split("|")) if text.strip() else photo not in ("", "null")
    if e["type_adapter"] == "xktc":
        return answer != "" and answer in key
    if e["type_adapter"] == "sxt":
        title, _, rest = answer.partition("|")
        return rest.partition("|")[0] not in ("", "null") and (title not in ("", "null") or not key)
    return answer in key.split("|")


def store_answers(uid, answers, default_section=0, exam_id=""):
    """Keeps one record per answer; the result is worked out from the shipped key, not taken from the app."""
    saved = []
    now = int(time.time())
    for a in answers if isinstance(answers, list) else []:
        if not isinstance(a, dict):
            continue
        if a.get("entity_type", "exercise") != "exercise":  # a section's word and grammar cards hold no answer
            continue
        try:
            exr_id = int(a.get("exr_id") or a.get("id") or a.get("ceid") or a.get("exercise_id") or a.get("entity_id") or 0)
        except (TypeError, ValueError):
            continue
        e = EXERCISES.get(exr_id)
        if e is None:
            continue
        answer = str(a.get("answer", a.get("ans", ""))).strip()
        if str(a.get("result")) == "-1" and answer in ("", "null"):  # an item the learner has not reached yet
            continue
        rec = {"id": STORE.new_id(), "uid": uid, "exr_id": exr_id, "exr_pid": 0, "type_id": e["type_id"],
               "section_id": e.get("section_id") or default_section, "lesson_id": e.get("lesson_id", 0), "exam_id": exam_id,
               "answer": answer, "content": answer, "result": 1 if judged(e, answer) else 0,
               "duration": int(a.get("duration", a.get("dur", 0)) or 0), "created_by": int(uid), "created_at": now}
        STORE.s["records"].append(rec)
        saved.append(rec)
    return saved


def answers_param(req):
    return parse_json(req.get("records", "record", "answers", "data", "details"), [])


@route("GET", "v1/exercise/list", "v1/exercise/test", "v1/exam/lesson/exercises", "v1/assignment/lesson/exercises",
       "v1/assignment/lesson/report")
def exercise_list(req):
    u = req.user
    sid, lid = req.int("section_id", "sid"), req.int("lesson_id")
    if sid:
        s = find(SECTIONS, sid, "Section")
        ids, title = s["exercises"], s["title"]
    elif lid in LESSONS:
        ids = [e for s in LESSONS[lid]["sections"] for e in SECTIONS[s]["exercises"]]
        title = LESSONS[lid]["title"]
    else:
        exam = EXAMS.get(lid) or EXAMS.get(req.int("exam_id"))
        if not exam:
            raise ApiError(404, "Lesson %s can't be found." % (lid or req.get("task_id")))
        return exam_full(u, exam, req)
    items = [exercise_json(u["uid"], EXERCISES[e]) for e in ids]
    if req.path == "v1/exercise/test":
        return items
    records = [r for r in STORE.s["records"] if r["uid"] == u["uid"] and r["exr_id"] in ids]
    return {"title": title, "taskId": "%s-%d" % (u["uid"], sid or lid), "baseUrl": "", "baseImageUrl": "",
            "items": req.page(items), "records": records}


@route("GET", "v1/exercise/view")
def exercise_view(req):
    return exercise_json(req.user["uid"], find(EXERCISES, req.get("id", "exr_id"), "Exercise"))


@route("POST", "v1/exercise/submit", "bng/task/submit", "v1/assignment/lesson/submit")
def exercise_submit(req):
    u = req.user
    saved = store_answers(u["uid"], answers_param(req), req.int("section_id", "sid"))
    if not saved:
        raise invalid("records", "No answer to save.")
    return "%d/%d" % (sum(r["result"] for r in saved), len(saved))


@route("GET", "v1/exercise/error-options")
def exercise_error_options(req):
    """The kinds of fault: each a bit flag (1, 2, 4, ...) that the report adds up, shown by its message."""
    return [dict(o, code=1 << n, message=o["label"]) for n, o in enumerate(base_data(APP["error_options"]))]


@route("POST", "v1/exercise/error-submit", "v2/word/correct-submit", "bng/issue/submit")
def exercise_error_submit(req):
    u = req.user
    STORE.s["reports"].append({"uid": u["uid"], "path": req.path, "params": dict(req.params), "at": int(time.time())})
    return "Thank you for the report."


@route("GET", "v1/my/wrongs")
def my_wrongs(req):
    u = req.user
    ids = wrong_ids(u["uid"])
    if req.get("section_id", "lesson_id"):  # one section's or lesson's wrong exercises, as an ExerciseList
        sid, lid = req.int("section_id"), req.int("lesson_id")
        ids = [x for x in ids if (not sid or EXERCISES[x]["section_id"] == sid) and (not lid or EXERCISES[x]["lesson_id"] == lid)]
        return {"title": "", "taskId": "", "baseUrl": "", "baseImageUrl": "",
                "items": req.page([exercise_json(u["uid"], EXERCISES[x]) for x in ids]), "records": []}
    return req.page(group_by_section(ids))


def group_by_section(ids):
    out = {}
    for x in ids:
        e = EXERCISES[x]
        key = e["section_id"]
        if key not in out:
            out[key] = {"lesson_id": e["lesson_id"], "section_id": key, "title": SECTIONS[key]["title"],
                        "name_alias": LESSONS[e["lesson_id"]]["title"], "count": 0, "leaf": 1}
        out[key]["count"] += 1
    return list(out.values())


@route("GET", "v2/wrongs/practice")
def wrongs_practice(req):
    """The practice banks' mistakes to practise again: all of them, or one section's or lesson's."""
    u = req.user
    sid, lid = req.int("section_id"), req.int("lesson_id")
    return [exercise_json(u["uid"], EXERCISES[x]) for x in practice_wrong_ids(u["uid"])
            if (not sid or EXERCISES[x]["section_id"] == sid) and (not lid or EXERCISES[x]["lesson_id"] == lid)]


@route("GET", "v1/lesson/recent")
def lesson_recent(req):
    u = req.user
    out = {}
    for r in STORE.s["records"]:
        if r["uid"] == u["uid"] and r["section_id"]:
            out[r["section_id"]] = r["created_at"]
    items = []
    for sid, at in sorted(out.items(), key=lambda x: -x[1]):
        done = done_in_section(u["uid"], sid)
        rights = sum(r["result"] for r in done)
        total = len(SECTIONS[sid]["exercises"])
        items.append({"uid": int(u["uid"]), "lesson_id": str(SECTIONS[sid]["lesson_id"]), "section_id": str(sid),
                      "name": SECTIONS[sid]["title"], "count": len(done), "total": total, "rights": rights,
                      "wrongs": len(done) - rights, "accuracy": 100 * rights // total,
                      "progress": 100 * len(done) // total, "created_at": at, "updated_at": at})
    return req.page(items)


# ---------------------------------------------------------------- practice banks

def practice_tally(uid, ids):
    """The user's latest answers to these exercises: counts and accuracy (a percentage of those answered)."""
    latest = {r["exr_id"]: r for r in STORE.s["records"] if r["uid"] == uid and r["exr_id"] in ids}
    rights = sum(r["result"] for r in latest.values())
    return {"total": str(len(ids)), "exr_total": len(ids), "ans_count": len(latest), "ans_rights": rights,
            "ans_accuracy": 100 * rights // len(latest) if latest else 0,
            "ans_duration": sum(r["duration"] for r in latest.values())}


def practice_open(u, item):
    return item["first"] or vip_left(u) > 0


@route("GET", "v1/lesson/view")
def practice_lesson(req):
    """A practice bank as HomeItem: its parts, each set with the user's tallies and whether it is open."""
    u = req.user
    l = PRACTICE.get(req.int("id", "lesson_id"))
    if not l:
        return bng_lesson(req)
    sections = [{"name": p["name"], "items": [dict(practice_tally(u["uid"], i["exercises"]), section_id=str(i["id"]),
                                                   lesson_id=str(l["id"]), name=i["name"], category=l["category"],
                                                   unlock=1 if practice_open(u, PRACTICE_SETS[i["id"]]) else 0,
                                                   **{"assert": 1 if practice_tally(u["uid"], i["exercises"])["ans_count"] else 0})
                                              for i in p["items"]]} for p in l["sections"]]
    ids = [e for p in l["sections"] for i in p["items"] for e in i["exercises"]]
    return dict(practice_tally(u["uid"], ids), id=l["id"], title=l["title"], category=l["category"], sections=sections)


@route("GET", "v1/exercise/list")
def practice_exercises(req):
    """A practice set's exercises (section_id), or with only lesson_id those of every set the user may open."""
    u = req.user
    l = PRACTICE.get(req.int("lesson_id"))
    kept = req.int("type") in (1, 3, 4)
    if not l and req.int("section_id") not in PRACTICE_SETS:
        if not kept:
            return exercise_list(req)
        # the exercise lists of "my mistakes", "my notes" and "my collection": the user's own, in one section or lesson
        sid, lid = req.int("section_id"), req.int("lesson_id")
        ids = [x for x in my_exercise_ids(u, req.int("type")) if x in EXERCISES and (not sid or EXERCISES[x].get("section_id") == sid)
               and (not lid or EXERCISES[x]["lesson_id"] == lid)]
        return {"title": "", "taskId": "", "baseUrl": "", "baseImageUrl": "", "records": [],
                "items": req.page([exercise_json(u["uid"], EXERCISES[x]) for x in ids])}
    item = PRACTICE_SETS.get(req.int("section_id"))
    sets = [item] if item else [PRACTICE_SETS[i["id"]] for p in l["sections"] for i in p["items"]]
    if item and not practice_open(u, item):
        raise ApiError(403, "This practice set is for members.")
    ids = [e for x in sets if practice_open(u, x) for e in x["exercises"]]
    return {"title": item["name"] if item else l["title"], "taskId": "%s-p%d" % (u["uid"], item["id"] if item else l["id"]),
            "baseUrl": "", "baseImageUrl": "", "items": req.page([exercise_json(u["uid"], EXERCISES[e]) for e in ids]),
            "records": []}


@route("GET", "node/exam")
def practice_guide(req):
    """A practice bank's exam-prep guide as BeiKao: parts of tips, each tip open (unlock 1) when it is the first or the user is VIP."""
    l = PRACTICE.get(req.int("lesson_id"))
    if not l:
        return node_page(req)
    u = req.user
    g = l["guide"]
    return {"title": g["title"], "content": g["content"], "category": l["category"], "name": l["title"],
            "items": [{"name": p["name"], "items": [dict(t, unlock=1 if n == 0 or vip_left(u) > 0 else 0) for n, t in enumerate(p["items"])]}
                      for p in g["items"]]}


# ---------------------------------------------------------------- collections and notes

def collection_of(uid, kind, entity):
    return next((c for c in STORE.s["collections"] if c["uid"] == uid and c["type"] == kind and c["entity"] == entity), None)


def collect(uid, kind, entity, add):
    c = collection_of(uid, kind, entity)
    if add and c is None:
        c = {"id": STORE.new_id(), "uid": uid, "type": kind, "entity": entity, "at": int(time.time())}
        STORE.s["collections"].append(c)
    elif not add and c is not None:
        STORE.s["collections"].remove(c)
    return c


def exercise_id(req):
    e = find(EXERCISES, req.get("exr_id", "id", "entity_id", "knowl_id", "qid"), "Exercise")
    return e["id"]


@route("POST", "v1/collection/add", "v1/collection/remove")
def collection_add_remove(req):
    add = req.path.endswith("add")
    collect(req.user["uid"], "exercise", exercise_id(req), add)
    return "Added to your collection." if add else "Removed from your collection."


def my_exercise_ids(u, kind):
    """The exercises of "my mistakes" in the practice banks (kind 1), "my notes" (3) or "my collection" (4, the default)."""
    if kind == 1:
        return practice_wrong_ids(u["uid"])
    if kind == 3:
        return [int(k.split(":")[1]) for k in STORE.s["notes"] if k.split(":")[0] == str(u["uid"])]
    return [c["entity"] for c in STORE.s["collections"] if c["uid"] == u["uid"] and c["type"] == "exercise"]


@route("GET", "v1/collection/list")
def collection_list(req):
    u = req.user
    ids = my_exercise_ids(u, req.int("type"))
    sid, lid = req.int("section_id"), req.int("lesson_id")
    if sid or lid:
        ids = [x for x in ids if (not sid or EXERCISES[x].get("section_id") == sid) and (not lid or EXERCISES[x]["lesson_id"] == lid)]
        return {"title": "", "taskId": "", "baseUrl": "", "baseImageUrl": "",
                "items": req.page([exercise_json(u["uid"], EXERCISES[x]) for x in ids]), "records": []}
    return req.page(group_by_section([x for x in ids if EXERCISES[x].get("section_id")]))


KNOWL_WORD = 2  # a knowledge point's knowl_type when it is a word of the word books


@route("GET", "bng/collect/add")
def bng_collect_add(req):
    if req.int("knowl_type") == KNOWL_WORD:
        c = collect(req.user["uid"], "word", find(WORD_BY_ID, req.get("knowl_id"), "Word")["id"], True)
    else:
        c = collect(req.user["uid"], "exercise", exercise_id(req), True)
    return {"collect_id": c["id"], "message": "Added to your collection.", "success": 1}


@route("GET", "bng/collect/remove")
def bng_collect_remove(req):
    """collect_id: one id, or the collection's chosen ids joined by commas ("3,7,")."""
    u = req.user
    ids = {int(x) for x in req.get("collect_id", "id", "ids").split(",") if x.strip().isdigit()}
    mine = [c for c in STORE.s["collections"] if c["uid"] == u["uid"] and c["id"] in ids]
    if not mine:
        raise ApiError(404, "This item is not in your collection.")
    for c in mine:
        STORE.s["collections"].remove(c)
    return "Removed from your collection."


def collected_word(req, c):
    """A collected word as the collection lists it: its id is the collection's, which the delete sends back."""
    w = WORD_BY_ID[c["entity"]]
    v = next(v for v in WORDS["vocabs"] if v["id"] == w["vid"])
    return {"id": c["id"], "collect_id": c["id"], "entity_id": w["id"], "entity_type": "word", "knowl_id": w["id"],
            "knowl_type": KNOWL_WORD, "group": v["name"], "level": v["level_id"], "word_entity": word_json(req, w)}


@route("GET", "bng/collect/index", "bng/v1/mistakes/view", "bng/material/discern", "bng/material/grammar")
def bng_collect_index(req):
    u = req.user
    if "collect" in req.path:  # the collected words; type=level filters by the value's level
        level = req.int("value") if req.get("type") == "level" else 0
        words = [collected_word(req, c) for c in reversed(STORE.s["collections"]) if c["uid"] == u["uid"] and c["type"] == "word"]
        return req.page([w for w in words if not level or w["level"] == level])
    if "mistakes" in req.path:
        ids = wrong_ids(u["uid"], req)
    else:
        ids = [x for x in EXERCISES if EXERCISES[x].get("section_id")]
    level = req.int("value", "level")
    items = [section_item(u["uid"], EXERCISES[x]["section_id"], EXERCISES[x]) for x in ids if EXERCISES[x].get("section_id")]
    return req.page([i for i in items if not level or i["level"] == level])


@route("GET", "bng/material/index")
def bng_material_index(req):
    """The course's study materials by kind; a kind without "free" is open to members only."""
    vip = bool(vip_left(req.user))
    return [{"id": str(m["id"]), "type": m["type"], "title": m["title"], "btn_image": "", "icon": "", "action": "",
             "access": vip or m.get("free", False)} for m in COURSE["materials"]]


@route("GET", "bng/material/filter")
def bng_material_filter(req):
    return {"type": req.get("type"), "level": "", "filters": [{"key": "level", "label": l["title"], "value": l["id"], "items": []}
                                                             for l in APP["levels"] if material_words(int(l["id"]))]}


def material_words(level):
    """The HSK vocabulary's words of one level (0: all), in the vocabularies' order."""
    vids = {v["id"]: v for v in WORDS["vocabs"] if v["type"] == "1" and (not level or v["level_id"] == level)}
    return [(vids[w["vid"]], w) for w in WORDS["words"] if w["vid"] in vids]


@route("GET", "bng/material/word")
def bng_material_word(req):
    key = req.get("keyword").strip().lower()
    found = [(v, w) for v, w in material_words(req.int("filter_value")) if not key or key in w["text"] or key in plain(w["pinyin"])
             or key in w["trans"]["text"].lower()]
    collected = word_collections(req)
    return req.page([dict(word_card(req, w, collected), group=v["name"], level=v["level_id"]) for v, w in found])


@route("GET", "bng/collect/filter")
def bng_collect_filter(req):
    return [{"key": "level", "label": "All levels", "value": "0"}] + \
        [{"key": "level", "label": l["title"], "value": l["id"]} for l in APP["levels"]]


@route("GET", "bng/v1/mistakes/index", "bng/v1/collect/index")
def bng_mistakes_index(req):
    u = req.user
    button = lambda kind, label, n: {"type": kind, "label": label, "count": str(n), "style": "", "bgImage": "", "fgColor": ""}
    if "collect" in req.path:  # collected words open the collection's list, collected exercises the exercise list
        mine = [c["type"] for c in STORE.s["collections"] if c["uid"] == u["uid"]]
        exercises = [x for x in my_exercise_ids(u, 4) if EXERCISES[x].get("section_id")]
        return {"buttons": [button("word", "词汇", mine.count("word")), button("exercise_zyx", "练习", len(exercises))]}
    ids = [x for x in wrong_ids(u["uid"], req) if EXERCISES[x].get("section_id")]
    # the practice banks' mistakes, practised again from their own list
    return {"buttons": [button("exercise", "练习", len(ids)), button("exercise_zyx", "专项练习", len(practice_wrong_ids(u["uid"])))]}


@route("POST", "v1/note/submit")
def note_submit(req):
    u = req.user
    key = "%s:%d" % (u["uid"], exercise_id(req))
    if req.get("content"):
        STORE.s["notes"][key] = req.get("content")
    else:
        STORE.s["notes"].pop(key, None)
    return "The note has been saved."


@route("GET", "v1/note/list")
def note_list(req):
    u = req.user
    prefix = u["uid"] + ":"
    ids = [int(k[len(prefix):]) for k in STORE.s["notes"] if k.startswith(prefix)]
    sid = req.int("section_id")
    if sid:
        return {"title": "", "taskId": "", "baseUrl": "", "baseImageUrl": "", "records": [],
                "items": req.page([exercise_json(u["uid"], EXERCISES[x]) for x in ids if EXERCISES[x].get("section_id") == sid])}
    return req.page(group_by_section([x for x in ids if EXERCISES[x].get("section_id")]))


# ---------------------------------------------------------------- exams

def exam_of(req):
    key = req.int("lesson_id", "id")
    if key in EXAMS:
        return EXAMS[key]
    user_exam = STORE.s["exams"].get(req.get("exam_id", "id"))
    if user_exam:
        return EXAMS[user_exam["lesson_id"]]
    raise ApiError(404, "Exam %s can't be found." % (req.get("lesson_id", "exam_id", "id")))


def user_exam_json(x):
    return {"id": x["id"], "lesson_id": x["lesson_id"], "total": x["total"], "rights": x["rights"], "wrongs": x["total"] - x["rights"] if x["status"] else 0,
            "accuracy": 100 * x["rights"] // x["total"] if x["total"] else 0, "duration": x["duration"],
            "hand_at": x["hand_at"], "progress": x["progress"], "status": x["status"]}


def record_model(x):
    out = user_exam_json(x)
    out.update(recent_category=x["recent_category"], recent_duration=x["recent_duration"], recent_index=x["recent_index"],
               updated_at=x["hand_at"] or x["created_at"], publish=1, audio_records=[],
               items=[r for r in STORE.s["records"] if r["exam_id"] == str(x["id"])],
               success="1", exam_id=str(x["id"]), score={"total": x["total"], "score": x["rights"] * 100 // max(1, x["total"])})
    return out


def exam_full(u, exam, req):
    ids = [e for s in exam["sections"] for e in s["exercises"]]
    last = latest_user_exam(u["uid"], exam["id"])
    answers = {r["exr_id"]: r for r in STORE.s["records"] if last and r["exam_id"] == str(last["id"])}.values()
    return {"id": exam["id"], "exam_id": str(last["id"]) if last else "", "type": exam["type"], "strategy": exam["strategy"],
            "layout": 0, "level_id": exam["level_id"], "title": exam["title"], "extras": "", "exr_total": len(ids),
            "duration": exam["duration"], "recent_category": last["recent_category"] if last else 0,
            "recent_duration": last["recent_duration"] if last else 0, "rights": last["rights"] if last else 0,
            "total": len(ids), "wrongs": (last["total"] - last["rights"]) if last and last["status"] else 0,
            "baseUrl": "", "task_id": str(last["id"]) if last else "", "baseImageUrl": "", "updated_at": 0,
            "submitRecords": [], "userExam": record_model(last) if last else None,
            "sections": [{"name": s["name"], "group": s["group"], "category": s["category"], "duration": s["duration"],
                          "exr_total": len(s["exercises"]), "ans_rights": sum(1 for r in answers if r["exr_id"] in s["exercises"] and r["result"]),
                          "items": exam_part(s, [exercise_json(u["uid"], EXERCISES[e], with_record=False) for e in s["exercises"]],
                                             ids.index(s["exercises"][0]) + 1 if s["exercises"] else 1)}
                         for s in exam["sections"]]}


def exam_part(s, exercises, first):
    """A section's exercises as the exam screens read them: its one part holds one group, named by its question numbers."""
    group = {"name": "", "past_name": "第%d-%d题" % (first, first + len(exercises) - 1), "category": s["category"], "exercises": exercises}
    return [{"name": "第一部分", "past_name": "第一部分", "category": s["category"], "items": [group]}]


def latest_user_exam(uid, lesson_id):
    mine = [x for x in STORE.s["exams"].values() if x["uid"] == uid and x["lesson_id"] == lesson_id]
    return max(mine, key=lambda x: x["id"]) if mine else None


@route("GET", "v3/exam/list")
def exam_list(req):
    u = req.user
    group = EXAM_GROUPS.get(req.int("lesson_id"), {"title": "", "type": 1, "exams": [x for x in EXAMS if EXAMS[x]["lesson_id"] not in LESSONS]})
    host = req.headers.get("Host", "127.0.0.1")
    items = []
    for exam in (EXAMS[x] for x in group["exams"]):
        last = latest_user_exam(u["uid"], exam["id"])
        n = sum(len(s["exercises"]) for s in exam["sections"])
        items.append({"id": exam["id"], "exam_id": str(last["id"]) if last else "", "level_id": exam["level_id"],
                      "lesson_id": exam["lesson_id"], "category": exam["category"], "type": exam["type"],
                      "title": exam["title"], "strategy": exam["strategy"], "zip_ver": "1", "zip_url": "http://%s/%s" % (host, offline_zip_path(exam)),
                      "wrongs": (last["total"] - last["rights"]) if last and last["status"] else 0, "exr_total": n,
                      "duration": exam["duration"], "updated_at": last["created_at"] if last else 0,
                      "rights": last["rights"] if last else 0, "progress": last["progress"] if last else 0, "unlock": 0 if exam.get("vip") and not vip_left(u) else 1,
                      "user_exam": user_exam_json(last) if last else None})
    return {"items": items, "list": items, "title": group["title"], "type": group["type"], "share": {"status": 1},
            "authorized_image": "", "expire_intro": None}


@route("GET", "v1/exam/view", "v4/exam/exercise", "v1/exam/lesson/report", "v1/exam/lesson/examination-view")
def exam_view(req):
    u = req.user
    return exam_full(u, exam_of(req), req)


@route("GET", "bng/exam/start")
def bng_exam_start(req):
    """A course lesson's exam: each section's exercises one part and one group deep, as the course's exam screens read them."""
    u = req.user
    lesson = find(LESSONS, req.get("lesson_id"), "Lesson")
    out = exam_full(u, find(EXAMS, lesson.get("exam"), "Exam"), req)
    out["task_id"] = "%s-L%d" % (u["uid"], lesson["id"])
    for s in out["sections"]:
        exercises = s["items"][0]["items"][0]["exercises"]
        for e in exercises:
            e.update(entity_id=e["id"], entity_type="exercise")
        s["items"] = [{"name": s["name"], "category": s["category"],
                       "items": [{"name": "", "category": s["category"], "exercises": exercises}]}]
    return out


@route("POST", "v1/exam/create", "v1/exam/lesson/create")
def exam_create(req):
    u = req.user
    exam = exam_of(req)
    x = {"id": STORE.new_id(), "uid": u["uid"], "lesson_id": exam["id"], "total": sum(len(s["exercises"]) for s in exam["sections"]),
         "rights": 0, "duration": 0, "hand_at": 0, "progress": 0, "status": 0, "recent_category": 0,
         "recent_duration": 0, "recent_index": 0, "created_at": int(time.time())}
    STORE.s["exams"][str(x["id"])] = x
    return user_exam_json(x)


@route("POST", "v4/exam/submit", "v1/exam/lesson/exercise-submit", "v1/exam/lesson/submit", "v4/competition/submit")
def exam_submit(req):
    """Saves the answers given so far; with hand=1 (or lesson/submit) the exam is handed in and scored."""
    u = req.user
    x = STORE.s["exams"].get(req.get("exam_id", "user_exam_id"))
    if x is None or x["uid"] != u["uid"]:
        x = STORE.s["exams"].get(str(exam_create(req)["id"]))
    store_answers(u["uid"], answers_param(req), exam_id=str(x["id"]))
    latest = {}
    for r in STORE.s["records"]:
        if r["exam_id"] == str(x["id"]):
            latest[r["exr_id"]] = r
    x.update(rights=sum(r["result"] for r in latest.values()), progress=100 * len(latest) // x["total"],
             duration=req.int("duration", default=x["duration"]), recent_index=req.int("index", "recent_index"),
             recent_category=req.int("recent_category", "recentCategory"),
             recent_duration=req.int("recent_duration", "recentDuration"))
    if req.get("hand") in ("1", "true") or req.path == "v1/exam/lesson/submit":
        x.update(status=1, hand_at=int(time.time()))
    if req.path.startswith("v1/exam/lesson/"):
        return "%d/%d" % (x["rights"], x["total"])
    return record_model(x)


@route("GET", "v2/exam/user-records")
def exam_user_records(req):
    """The user's handed-in exams: those named in exam_id ("12-34", as the exam list joins them) or those of lesson_id."""
    u = req.user
    ids = req.get("exam_id").split("-") if req.get("exam_id") else None
    lesson = None if ids else exam_of(req)["id"]
    mine = [x for x in STORE.s["exams"].values() if x["uid"] == u["uid"] and x["status"]
            and (str(x["id"]) in ids if ids else x["lesson_id"] == lesson)]
    return req.page([record_model(x) for x in sorted(mine, key=lambda x: -x["id"])])


@route("GET", "v1/exam/history")
def exam_history(req):
    u = req.user
    mine = [x for x in STORE.s["exams"].values() if x["uid"] == u["uid"] and x["status"]
            and (not req.int("id") or x["lesson_id"] == req.int("id"))]
    out = []
    for x in sorted(mine, key=lambda x: -x["id"]):
        exam = EXAMS[x["lesson_id"]]
        out.append({"id": exam["id"], "exam_id": str(x["id"]), "level_id": exam["level_id"], "lesson_id": exam["lesson_id"],
                    "category": exam["category"], "type": exam["type"], "title": exam["title"], "strategy": 0,
                    "zip_ver": "1", "zip_url": "", "wrongs": x["total"] - x["rights"], "exr_total": x["total"],
                    "duration": x["duration"], "updated_at": x["hand_at"], "rights": x["rights"],
                    "progress": x["progress"], "unlock": 1, "user_exam": user_exam_json(x)})
    return req.page(out)


def offline_zip_path(exam):
    return "exam/offline/exam-%d.zip" % exam["id"]


def exam_offline(req):
    """The offline package of one exam: a zip whose content.json is the exam as v4/exam/exercise
    gives it; the app unpacks it into a folder named after the zip and reads content.json there."""
    exam = EXAMS[int(req.path.rsplit("-", 1)[1][:-len(".zip")])]
    u = req.optional_user() or {"uid": ""}
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr("content.json", json.dumps(exam_full(u, exam, req), ensure_ascii=False))
    return buf.getvalue()


route("GET", *[offline_zip_path(e) for e in EXAMS.values()])(exam_offline)


@route("GET", "v2/exam/audio", "v1/exam/lesson/audio")
def exam_audio(req):
    return {"audio": "exam/%d/audio.zip" % exam_of(req)["id"]}


@route("POST", "v1/exam/lesson/event-submit", "v1/exam/lesson/examination-submit")
def exam_event(req):
    u = req.user
    STORE.s["reports"].append({"uid": u["uid"], "path": req.path, "params": dict(req.params), "at": int(time.time())})
    return "ok"


# ---------------------------------------------------------------- vocabulary and characters

def plain(pinyin):
    """Pinyin without tone marks, so that "xue" finds "xuésheng"."""
    return "".join(c for c in unicodedata.normalize("NFD", pinyin.lower()) if not unicodedata.combining(c))


def word_json(req, w):
    uid, host = req.user["uid"], req.headers.get("Host", "127.0.0.1")
    prog = STORE.s["word_progress"].get(uid, {}).get(str(w["id"]), {})
    out = dict(w, audio="http://%s/%s" % (host, w["audio"]),
               sentences=[dict(s, audio="http://%s/%s" % (host, s["audio"])) for s in w["sentences"]])
    out.update(stage=stage_of(w), collected=1 if str(w["id"]) in STORE.s["word_collect"].get(uid, []) else 0,
               ans=bool(prog["right"]) if prog else None, explains=[{"explain": w["trans"]["explain"], "trans": w["trans"]}],
               pastLinks=past_links(w))
    return out


@route("GET", *[x["audio"] for w in WORDS["words"] for x in [w] + w["sentences"]])
def word_audio(req):
    """A word's or an example's recording: a WAV file (8 kHz, 8-bit mono) of a short tone, a higher one for a word."""
    rate, hz = 8000, 440 if "sentence" in req.path else 660
    pcm = bytes(128 + int(60 * math.sin(2 * math.pi * hz * i / rate)) for i in range(rate // 2))
    fmt = (1).to_bytes(2, "little") * 2 + rate.to_bytes(4, "little") * 2 + (1).to_bytes(2, "little") + (8).to_bytes(2, "little")
    return b"RIFF" + (36 + len(pcm)).to_bytes(4, "little") + b"WAVEfmt " + (16).to_bytes(4, "little") + fmt + \
        b"data" + len(pcm).to_bytes(4, "little") + pcm


def past_links(w):
    """The past exam questions that use the word (up to three), each opening its exercise."""
    used = [e for e in COURSE["exam_exercises"] + EXAM["exam_exercises"] if w["text"] in e["subject"]]
    return [{"eid": str(e["id"]), "text": e["subject"], "pinyin": "", "audio": ""} for e in used[:3]]


def stage_of(w):
    same = [x["id"] for x in WORDS["words"] if x["vid"] == w["vid"]]
    return same.index(w["id"]) // WORDS["stage_size"] + 1


def stage_stars(prog, words):
    """A stage's stars as the report shows them: 3 from 90% of its words right, 2 from 60%, 1 from 30%; " " untried."""
    if not any(str(w["id"]) in prog for w in words):
        return " "
    pct = 100 * sum(1 for w in words if prog.get(str(w["id"]), {}).get("right")) // len(words)
    return "3" if pct >= 90 else "2" if pct >= 60 else "1" if pct >= 30 else "0"


def vocab_json(uid, v):
    words = [w for w in WORDS["words"] if w["vid"] == v["id"]]
    prog = STORE.s["word_progress"].get(uid, {})
    rights = [w["id"] for w in words if prog.get(str(w["id"]), {}).get("right")]
    size = WORDS["stage_size"]
    dist = "".join(stage_stars(prog, words[i:i + size]) for i in range(0, len(words), size))
    return {"id": v["id"], "level_id": v["level_id"], "level_label": v["level_label"], "name": v["name"], "picture": "",
            "stage_count": len(dist), "word_count": len(words), "star_count": 3 * len(dist),
            "strategy_stages": v.get("strategy_stages", ""),
            "user_record": {"vid": v["id"], "rights": len(rights), "rights_words": ",".join(map(str, rights)),
                            "stars_total": sum(int(c) for c in dist if c != " "), "stars_dist": dist,
                            "stars_len": len(dist.rstrip())}}


@route("GET", "v3/word/vocab-types")
def word_vocab_types(req):
    return [{"id": t["id"], "title": t["title"], "desc": t["desc"], "icon": ""} for t in WORDS["types"]]


@route("GET", "v3/word/vocabs", "v2/word/view")
def word_vocabs(req):
    u = req.user
    kind = req.get("type", "type_code", default=WORDS["types"][0]["id"])
    t = next((x for x in WORDS["types"] if x["id"] == kind), None)
    if t is None:
        raise ApiError(404, "Word list type %s can't be found." % kind)
    return {"type": t["id"], "type_code": t["id"], "type_title": t["title"],
            "vocabs": [vocab_json(u["uid"], v) for v in WORDS["vocabs"] if v["type"] == kind]}


@route("GET", "v2/word/stage")
def word_stage(req):
    u = req.user
    vid = req.int("vid", "id")
    v = next((x for x in WORDS["vocabs"] if x["id"] == vid), None)
    if v is None:
        raise ApiError(404, "Word list %s can't be found." % vid)
    stage = req.int("stage", default=1)
    words = [word_json(req, w) for w in WORDS["words"] if w["vid"] == vid and stage_of(w) == stage]
    return {"level": v["level_id"], "name": v["name"], "words": words, "seed_words": []}


@route("GET", "v2/word/search")
def word_search(req):
    u = req.user
    key = req.get("keyword", "key", "text", "word").strip().lower()
    if not key:
        raise invalid("keyword", "Enter a word to search for.")
    hits = [w for w in WORDS["words"] if key in w["text"] or plain(key) in plain(w["pinyin"]) or key in w["trans"]["text"].lower()]
    return req.page([word_json(req, w) for w in hits])


@route("GET", "v2/word/teaser")
def word_teaser(req):
    u = req.user
    text = req.get("word", "text", "keyword")
    w = next((x for x in WORDS["words"] if x["text"] == text or str(x["id"]) == req.get("id", "wid")), None)
    if w is None:
        raise ApiError(404, "The word %s can't be found." % text)
    return word_json(req, w)


@route("POST", "v2/word/submit")
def word_submit(req):
    """records: a JSON list of {id|wid, right|res (1/0), star (1/0)}, or rights= (answered right) and words= (missed:
    a word missed once stays missed) as lists of word ids joined by "-" or ","."""
    u = req.user
    prog = STORE.s["word_progress"].setdefault(u["uid"], {})
    rows = parse_json(req.get("records", "rds"), [])
    if not isinstance(rows, list):
        rows = []
    missed = [x for x in re.split("[-,]", req.get("words")) if x]
    rows += [{"id": x, "right": 1} for x in re.split("[-,]", req.get("rights")) if x and x not in missed]
    rows += [{"id": x, "right": 0} for x in missed]
    n = 0
    for r in rows:
        if not isinstance(r, dict):
            continue
        wid = str(r.get("id") or r.get("wid") or "")
        if int(wid or 0) not in WORD_BY_ID:
            continue
        prog[wid] = {"right": int(r.get("right", r.get("res", 0)) or 0), "star": int(r.get("star", 0) or 0)}
        n += 1
    if not n:
        raise invalid("records", "No word to save.")
    return "%d words saved." % n


@route("POST", "v2/word/duration")
def word_duration(req):
    u = req.user
    day = time.strftime("%Y-%m-%d")
    days = STORE.s["durations"].setdefault(u["uid"], {})
    days[day] = days.get(day, 0) + max(0, req.int("duration", "dur"))
    return "ok"


@route("POST", "v2/word/collect-add", "v2/word/collect-remove", "v2/word/remove")
def word_collect_add(req):
    """wid: one word id, or several joined by "-"; v2/word/remove takes words off the wrong-answer list."""
    u = req.user
    wids = [x for x in re.split("[-,]", req.get("wid", "id", "ids")) if x]
    if not wids or not all(x.isdigit() and int(x) in WORD_BY_ID for x in wids):
        raise ApiError(404, "The word %s can't be found." % ",".join(wids))
    if req.path == "v2/word/remove":
        prog = STORE.s["word_progress"].get(u["uid"], {})
        for wid in wids:
            if wid in prog and not prog[wid].get("right"):
                del prog[wid]
        return {"msg": "Removed from your wrong answers."}
    mine = STORE.s["word_collect"].setdefault(u["uid"], [])
    for wid in wids:
        if req.path.endswith("add") and wid not in mine:
            mine.append(wid)
        elif req.path.endswith("remove") and wid in mine:
            mine.remove(wid)
    return {"msg": "Added to your word book." if req.path.endswith("add") else "Removed from your word book."}


@route("GET", "v2/word/collect", "v2/word/collect-practice", "v2/word/wrongs")
def word_collect_list(req):
    u = req.user
    if req.path.endswith("wrongs") or req.get("index") == "1":
        prog = STORE.s["word_progress"].get(u["uid"], {})
        ids = [k for k, v in prog.items() if not v.get("right")]
    else:
        ids = STORE.s["word_collect"].get(u["uid"], [])
    vid = req.int("vid")
    words = [WORD_BY_ID[int(x)] for x in ids if not vid or WORD_BY_ID[int(x)]["vid"] == vid]
    return req.page([word_json(req, w) for w in words])


def char_json(uid, c):
    out = {k: v for k, v in c.items() if k != "medians"}
    return dict(out, svg_data=json.dumps({"medians": c.get("medians", [])}, separators=(",", ":")),
                collected=1 if c["id"] in STORE.s["char_collect"].get(uid, []) else 0)


@route("GET", "v3/character/info")
def character_info(req):
    u = req.user
    by_text = {c["text"]: c for c in WORDS["characters"]}
    return [char_json(u["uid"], by_text[ch]) for ch in req.get("text", "keyword", "word") if ch in by_text]


@route("GET", "v3/character/collect-add", "v3/character/collect-remove")
def character_collect(req):
    u = req.user
    mine = STORE.s["char_collect"].setdefault(u["uid"], [])
    known = {c["id"]: c for c in WORDS["characters"]}
    by_text = {c["text"]: c["id"] for c in WORDS["characters"]}
    ids = [x for x in req.get("ids", "id", "character").split(",") if x in known] + [by_text[ch] for ch in req.get("text") if ch in by_text]
    if not ids:
        raise ApiError(404, "No such character.")
    for x in ids:
        if req.path.endswith("add") and x not in mine:
            mine.append(x)
        elif req.path.endswith("remove") and x in mine:
            mine.remove(x)
    return {"msg": "Saved." if req.path.endswith("add") else "Removed."}


@route("GET", "v3/character/collect")
def character_collect_list(req):
    u = req.user
    known = {c["id"]: c for c in WORDS["characters"]}
    key = req.get("keyword", "text")
    chars = [known[x] for x in STORE.s["char_collect"].get(u["uid"], []) if not key or key in known[x]["text"] + known[x]["pinyin"]]
    return req.page([char_json(u["uid"], c) for c in chars])


# ---------------------------------------------------------------- ranks and follows

RANK_KEYS = {"ans_total": "answers", "words_total": "words_total", "study_duration": "duration",
             "answer": "answers", "words": "words_total", "duration": "duration"}


def rank_json(viewer, u, number, value):
    st = user_stats(u["uid"])
    return {"uid": u["uid"], "nickname": u["nickname"], "avatar": u["avatar"], "number": str(number), "count": str(value),
            "ans_total": str(st["answers"]), "words_total": str(st["words_total"]), "words_stars": str(st["words_star"]),
            "study_duration": str(st["duration"]), "level_label": LEVEL_LABEL.get(u["current_level"], ""),
            "country_id": u["country_id"], "gender": u["gender"], "age": u["age"], "country_name": "", "content": "",
            "vip": 1 if vip_left(u) else 0,
            "followed": 1 if viewer and [viewer["uid"], u["uid"]] in STORE.s["follows"] else 0,
            "follow_me": "1" if viewer and [u["uid"], viewer["uid"]] in STORE.s["follows"] else "0"}


def ranking(req, key):
    viewer = req.user
    level = req.int("filter", "level")
    users = [u for u in STORE.s["users"].values() if not level or u["current_level"] == level]
    if req.path.endswith("-follow"):
        users = [u for u in users if [viewer["uid"], u["uid"]] in STORE.s["follows"] or u is viewer]
    users.sort(key=lambda u: (-user_stats(u["uid"])[key], int(u["uid"])))
    return [rank_json(viewer, u, i + 1, user_stats(u["uid"])[key]) for i, u in enumerate(users)]


@route("GET", "v3/rank/groups")
def rank_groups(req):
    return APP["rank_groups"]


@route("GET", "v4/rank/list", "v2/rank/words", "v2/rank/words-follow", "v2/rank/answer", "v2/rank/answer-follow",
       "v2/rank/duration", "v2/rank/duration-follow")
def rank_list(req):
    if req.path == "v4/rank/list":
        arg = req.get("args", default="ans_total").split("|")[0]
    else:
        arg = req.path.split("/")[-1].replace("-follow", "")
    key = RANK_KEYS.get(arg)
    if key is None:
        raise invalid("args", "Unknown ranking %s." % arg)
    rows = ranking(req, key)
    me = next(r for r in rows if r["uid"] == req.user["uid"]) if any(r["uid"] == req.user["uid"] for r in rows) \
        else rank_json(req.user, req.user, 0, user_stats(req.user["uid"])[key])
    level = req.int("filter", "level")
    return {"user": me, "type": arg, "filter_label": LEVEL_LABEL.get(level, "All levels"), "list": req.page(rows)}


@route("GET", "v3/rank/view", "user/view")
def rank_view(req):
    viewer = req.user
    u = STORE.s["users"].get(req.get("uid", "id"))
    if u is None:
        raise ApiError(404, "This user can't be found.")
    key = RANK_KEYS.get(req.get("args", default="ans_total").split("|")[0], "answers")
    rows = ranking(req, key)
    return next((r for r in rows if r["uid"] == u["uid"]), rank_json(viewer, u, 0, user_stats(u["uid"])[key]))


@route("POST", "v2/follow/add", "v2/follow/remove")
def follow(req):
    me = req.user
    other = req.get("uid", "follow_uid", "id")
    if other not in STORE.s["users"] or other == me["uid"]:
        raise invalid("uid", "This user can't be followed.")
    pair = [me["uid"], other]
    if req.path.endswith("add") and pair not in STORE.s["follows"]:
        STORE.s["follows"].append(pair)
    elif req.path.endswith("remove") and pair in STORE.s["follows"]:
        STORE.s["follows"].remove(pair)
    return "ok"


@route("GET", "v2/follow/me")
def follow_me(req):
    me = req.user
    fans = [STORE.s["users"][a] for a, b in STORE.s["follows"] if b == me["uid"] and a in STORE.s["users"]]
    return req.page([rank_json(me, u, 0, 0) for u in fans])


# ---------------------------------------------------------------- notifications, messages, feedback

def sessions_of(uid):
    """A user's message sessions: the shipped notices plus each session that holds messages.
    Times are in seconds, as the app's lists show them."""
    out = {n["sid"]: dict(n, timestamp=STORE.s["users"][uid]["created_at"]) for n in APP["notices"]}
    for m in STORE.s["messages"]:
        if m["owner"] == uid:
            s = out.setdefault(m["sid"], {"sid": m["sid"], "title": "Customer service" if m["sid"] == "service" else m["sid"],
                                          "type": "2"})  # type 2: a conversation the list opens
            s.update(summary=m["content"][:40], timestamp=m["timestamp"])
    for sid, s in out.items():
        read = STORE.s["reads"].get("%s:%s" % (uid, sid), 0)
        s["unread"] = "1" if s["timestamp"] > read else "0"
        s["status"] = 0 if s["timestamp"] > read else 1
        s.update(icon="", iosParams="", androidParams="")
        s.pop("content", None)
    return sorted(out.values(), key=lambda s: -s["timestamp"])


@route("GET", "v2/message/unread-count")
def notify_count(req):
    return {"count": sum(1 for s in sessions_of(req.user["uid"]) if s["unread"] == "1")}


@route("POST", "v2/message/index")
def notify_index(req):
    before = req.int("last_timestamp")  # "timestamp" is the request's own time
    rows = [s for s in sessions_of(req.user["uid"]) if not before or s["timestamp"] < before]
    return rows[:req.int("per-page", default=20)]


@route("POST", "v2/message/read")
def notify_read(req):
    u = req.user
    ids = [x for x in req.get("ids", "sid", "id").split(",") if x] or [s["sid"] for s in sessions_of(u["uid"])]
    for sid in ids:
        STORE.s["reads"]["%s:%s" % (u["uid"], sid)] = int(time.time()) + 1
    return "ok"


def session_id(req):
    return req.get("sid", "session_id", default="service")


@route("GET", "v2/message/chats", "v2/service/contact")
def message_chats(req):
    u = req.user
    sid = "service" if req.path == "v2/service/contact" else session_id(req)
    notice = next((n for n in APP["notices"] if n["sid"] == sid), None)
    rows = [m for m in STORE.s["messages"] if m["owner"] == u["uid"] and m["sid"] == sid]
    if notice:
        rows = [{"uid": "0", "mid": "0", "nickname": notice["title"], "content": notice["content"], "format": 0,
                 "timestamp": u["created_at"]}] + rows
    before = req.int("first_timestamp")
    rows = [dict(m, avatar="", iosParams="", androidParams="", language="") for m in rows if not before or m["timestamp"] < before]
    STORE.s["reads"]["%s:%s" % (u["uid"], sid)] = int(time.time()) + 1
    return rows[-req.int("per-page", default=20):]


@route("POST", "v2/message/chats-submit", "v2/service/contact-submit")
def message_submit(req):
    u = req.user
    content = req.get("content", "message")
    if not content.strip():
        raise invalid("content", "The message is empty.")
    sid = "service" if req.path == "v2/service/contact-submit" else session_id(req)
    STORE.s["messages"].append({"owner": u["uid"], "sid": sid, "uid": u["uid"], "mid": str(STORE.new_id()),
                                "nickname": u["nickname"], "content": content, "format": req.int("type", "format"),
                                "timestamp": int(time.time())})
    return "sent"


@route("GET", "v2/message/tips")
def message_tips(req):
    n = sum(1 for m in STORE.s["messages"] if m["owner"] == req.user["uid"] and m["sid"] == session_id(req))
    return {"tip": "%d messages in this conversation." % n}


@route("POST", "app/feedback")
def feedback(req):
    u = req.optional_user()
    content = req.get("content", "message")
    if not content.strip() and not req.get("star"):
        raise invalid("content", "Please write your feedback.")
    STORE.s["feedback"].append({"uid": u["uid"] if u else "", "content": content, "contact": req.get("contact"),
                                "image": req.get("image"), "star": req.get("star"), "comment_id": req.get("comment_id"),
                                "at": int(time.time())})
    return "Thank you for your feedback."


@route("GET", "node/list")
def node_faq(req):
    return req.page([dict(f, url=on_server(req, "node/faq?id=%d" % f["id"])) for f in APP["faq"]])


@route("GET", "v2/service/help")
def service_help(req):
    """Each row opens its answer in the app's web page."""
    return [dict(h, androidParams="action≈com.norrizo.WebActivity,url≈" + on_server(req, "node/help?id=" + h["id"]))
            for h in APP["service_help"]]


@route("GET", "node/faq", "node/help")
def node_answer(req):
    """The answer of an FAQ or help row, as a web page."""
    item = next((x for x in APP["faq" if req.path == "node/faq" else "service_help"] if str(x["id"]) == req.get("id")), None)
    if item is None:
        raise ApiError(404, "No such question.")
    return "<html><body><h1>%s</h1><p>%s</p></body></html>" % (html.escape(item["title"]), html.escape(item["content"]))


@route("GET", "hskk/level/index", "hskk/special/level")
def hskk_levels(req):
    return APP["hskk_levels"]


# ---------------------------------------------------------------- HSKK speaking tests

HSKK_SPECIALS = {x["lesson_id"]: x for x in APP["hskk_specials"]}
HSKK_EXAMS = {x["exam_id"]: x for x in APP["hskk_exams"]}


def hskk_find(table, key, what):
    if key not in table:
        raise ApiError(404, "%s %s can't be found." % (what, key))
    return table[key]


def hskk_store():
    return STORE.s.setdefault("hskk", {"sessions": {}, "corrections": {}})


def hskk_of_level(req, items):
    """The app sends no level with these lists; one given as target_level_id or level_id narrows them."""
    level = req.get("target_level_id", "level_id")
    return [x for x in items if not level or x["level_id"] == level]


def hskk_exercises(exam):
    return [e for s in exam["sections"] for e in s["exercises"]]


def hskk_exam_list(uid, exam):
    done = [x for x in hskk_store()["sessions"].values() if x["uid"] == uid and x["lesson"] == exam["exam_id"] and x["status"]]
    last = max(done, key=lambda x: x["commit_at"]) if done else None
    return {"id": int(exam["exam_id"]), "exam_id": exam["exam_id"], "level_id": int(exam["level_id"]), "title": exam["title"],
            "strategy": exam["strategy"], "exr_total": len(hskk_exercises(exam)), "duration": last["duration"] if last else 0,
            "updated_at": last["commit_at"] if last else 0, "progress": 100 if last else 0, "unlock": 1}


@route("GET", "hskk/home/index")
def hskk_home(req):
    u = req.user
    mine = [x for x in hskk_store()["sessions"].values() if x["uid"] == u["uid"] and x["kind"] == "special"]
    return {"special_unread": sum(1 for x in mine if x["status"] and not x.get("viewed")),
            "special": [{k: v for k, v in x.items() if k != "exercises"} for x in hskk_of_level(req, APP["hskk_specials"])],
            "exam": [hskk_exam_list(u["uid"], x) for x in hskk_of_level(req, APP["hskk_exams"])]}


@route("GET", "hskk/home/tips")
def hskk_tips(req):
    return APP["hskk_tips"]


@route("GET", "hskk/exam/list")
def hskk_exam_index(req):
    u = req.user
    return {"items": [hskk_exam_list(u["uid"], x) for x in hskk_of_level(req, APP["hskk_exams"])]}


def hskk_session(req, kind, table, key):
    u = req.user
    lesson = hskk_find(table, req.get(key), key)
    x = {"hskk_id": str(STORE.new_id()), "uid": u["uid"], "kind": kind, "lesson": req.get(key), "status": 0,
         "total_score": 0.0, "answer_score": 0.0, "duration": 0, "commit_at": 0, "records": []}
    hskk_store()["sessions"][x["hskk_id"]] = x
    return x, lesson


def hskk_session_of(req):
    x = hskk_store()["sessions"].get(req.get("hskk_id"))
    if x is None or x["uid"] != req.user["uid"]:
        raise ApiError(404, "No such HSKK test.")
    return x


@route("GET", "hskk/exam/create")
def hskk_exam_create(req):
    x, exam = hskk_session(req, "exam", HSKK_EXAMS, "exam_id")
    return {"success": "1", "exam_id": exam["exam_id"], "hskk_id": x["hskk_id"]}


@route("GET", "hskk/exam/audio")
def hskk_exam_audio(req):
    """The microphone check's sample, which the user plays before recording."""
    return {"audio": "http://%s/hskk/exam/sample.wav" % req.headers.get("Host", "127.0.0.1")}


route("GET", "hskk/exam/sample.wav")(word_audio)


@route("GET", "v1/ai/sts-token")
def ai_sts_token(req):
    """Credentials for the app's OSS client, pointed at this server, which keeps what it uploads (oss_object). The client
    takes an endpoint that is no IP address for the bucket's own domain, so object keys are paths on this server."""
    u, host = req.user, req.headers.get("Host", "127.0.0.1")
    return {"AccessKeyId": "STS." + u["uid"], "AccessKeySecret": secrets.token_hex(16), "SecurityToken": secrets.token_hex(32),
            "StatusCode": 200, "Expiration": time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime(time.time() + 3600)),
            "Endpoint": "http://localhost:%s" % host.rpartition(":")[2], "BucketName": "oss", "Prefix": "http://%s/" % host,
            "AiPath": "oss/ai/%s/" % u["uid"], "TalkPath": "oss/talk/%s/" % u["uid"]}


def oss_object(req):
    """The bucket that ai_sts_token names: a PUT of oss/KEY keeps the object, a GET serves it."""
    objects = STORE.s.setdefault("oss", {})
    if req.method == "PUT":
        objects[req.path] = req.body.hex()
        req.out_headers["ETag"] = '"%s"' % hashlib.md5(req.body).hexdigest().upper()
        return b""
    if req.path not in objects:
        raise ApiError(404, "No such object: %s" % req.path)
    return bytes.fromhex(objects[req.path])


@route("POST", "hskk/exam/reset")
def hskk_exam_reset(req):
    """Drops the user's unfinished runs of the exam; the next start creates a new one."""
    store = hskk_store()["sessions"]
    for k in [k for k, x in store.items() if x["uid"] == req.user["uid"] and x["lesson"] == req.get("exam_id") and not x["status"]]:
        del store[k]
    return {"success": "1", "exam_id": req.get("exam_id")}


@route("POST", "hskk/special/create")
def hskk_special_create(req):
    x, special = hskk_session(req, "special", HSKK_SPECIALS, "lesson_id")
    return {"success": "1", "lesson_id": special["lesson_id"], "hskk_id": x["hskk_id"]}


def hskk_exam_json(exam, hskk_id=""):
    total = hskk_exercises(exam)
    return {"id": int(exam["exam_id"]), "exam_id": exam["exam_id"], "hskk_id": hskk_id, "title": exam["title"],
            "level_id": int(exam["level_id"]), "strategy": exam["strategy"], "exr_total": len(total), "prepare_data": exam["prepare_data"],
            "prepare_duration": exam["prepare_duration"],
            "sections": [{"section_id": s["section_id"], "name": s["name"], "exr_total": len(s["exercises"]),
                          "items": [{"section_id": s["section_id"], "name": s["name"], "exercises": s["exercises"], "exr_total": len(s["exercises"]),
                                     "duration": sum(e["type"]["duration"] for e in s["exercises"])}]}
                         for s in exam["sections"]]}


@route("GET", "hskk/exam/data")
def hskk_exam_data(req):
    u = req.user
    exam = hskk_find(HSKK_EXAMS, req.get("exam_id"), "exam_id")
    open_ = [x for x in hskk_store()["sessions"].values() if x["uid"] == u["uid"] and x["lesson"] == exam["exam_id"] and not x["status"]]
    return hskk_exam_json(exam, max(open_, key=lambda x: int(x["hskk_id"]))["hskk_id"] if open_ else "")


@route("GET", "hskk/special/data")
def hskk_special_data(req):
    hskk_session_of(req)
    special = hskk_find(HSKK_SPECIALS, req.get("lesson_id"), "lesson_id")
    return {"hskk_id": req.get("hskk_id"), "lesson_id": special["lesson_id"], "title": special["title"], "items": special["exercises"]}


def hskk_submit(req):
    """Stores the records sent; the scores are summed from them, each capped at its exercise's max score.
    An exam's records are scored here, as score-comment scores one answer; a special's hold the comments they got."""
    x = hskk_session_of(req)
    records = parse_json(req.get("records"), [])
    if not isinstance(records, list):
        raise invalid("records", "Records must be a list.")
    exercises = {e["id"]: e for e in (hskk_exercises(HSKK_EXAMS[x["lesson"]]) if x["kind"] == "exam"
                                      else HSKK_SPECIALS[x["lesson"]]["exercises"])}
    kept = [r for r in records if isinstance(r, dict) and int(r.get("eid") or 0) in exercises]
    for r in kept:
        if x["kind"] == "exam":
            # the exam keeps no score per answer: each is scored here from the text recognised from its recording
            r["ai_data"] = hskk_comment(exercises[int(r["eid"])], str(r.get("user_text") or ""))
        r["score"] = min(float((r.get("ai_data") or {}).get("answer_score") or 0), exercises[int(r["eid"])]["type"]["max_score"])
    x.update(records=kept, status=1, duration=req.int("duration"), commit_at=req.int("commit_at", default=int(time.time())),
             total_score=float(sum(e["type"]["max_score"] for e in exercises.values())),
             answer_score=float(sum(r["score"] for r in kept)))
    return {"success": "1", "hskk_id": x["hskk_id"], "exam_id": x["lesson"], "lesson_id": x["lesson"]}


route("POST", "hskk/exam/submit")(hskk_submit)
route("POST", "hskk/special/submit")(hskk_submit)


def hskk_history(x):
    exercises = (hskk_exercises(HSKK_EXAMS[x["lesson"]]) if x["kind"] == "exam" else HSKK_SPECIALS[x["lesson"]]["exercises"])
    title = (HSKK_EXAMS.get(x["lesson"]) or HSKK_SPECIALS[x["lesson"]])["title"]
    return {"status": x["status"], "exam_id": x["lesson"], "hskk_id": x["hskk_id"], "lesson_title": title,
            "total_score": x["total_score"], "answer_score": x["answer_score"], "commit_at": x["commit_at"],
            "duration": x["duration"], "items": x["records"], "exercises": exercises, "read": 1 if x.get("viewed") else 0,
            "exam": hskk_exam_json(HSKK_EXAMS[x["lesson"]], x["hskk_id"]) if x["kind"] == "exam" else None}


@route("GET", "hskk/exam/view", "hskk/special/view")
def hskk_view(req):
    x = hskk_session_of(req)
    x["viewed"] = True
    return hskk_history(x)


@route("GET", "hskk/exam/history")
def hskk_exam_history(req):
    u = req.user
    mine = [x for x in hskk_store()["sessions"].values()
            if x["uid"] == u["uid"] and x["kind"] == "exam" and x["status"] and x["lesson"] == req.get("exam_id")]
    return [hskk_history(x) for x in sorted(mine, key=lambda x: -x["commit_at"])]


@route("GET", "hskk/special/history")
def hskk_special_history(req):
    u = req.user
    level = req.get("target_level_id")
    mine = [x for x in hskk_store()["sessions"].values() if x["uid"] == u["uid"] and x["kind"] == "special" and x["status"]
            and (not level or HSKK_SPECIALS[x["lesson"]]["level_id"] == level)]
    return req.page([hskk_history(x) for x in sorted(mine, key=lambda x: -int(x["hskk_id"]))], per_page=15)


# ---------------------------------------------------------------- AI tutor (plain stand-in)

AI_TUTOR = {"uid": "0", "username": "tutor", "nickname": "AI tutor", "avatar": ""}


def ai_sessions():
    return STORE.s.setdefault("ai", {"sessions": {}, "messages": []})


def ai_message(session_id, user, text, kind="text"):
    m = {"id": str(STORE.new_id()), "session_id": session_id, "type": kind, "created_at": int(time.time()),
         "data_json": {"content": text}, "fromUser": user}
    ai_sessions()["messages"].append(m)
    return m


@route("GET", "v1/ai/session/config")
def ai_session_config(req):
    """No speech keys: the app's recognition takes its offline stand-in path."""
    return {"help_url": "node/about", "single_sentence_max_time": 180}


AI_SESSION_TYPES = [{"type": "question", "label": "Ask"}, {"type": "exercise", "label": "Exercises"}, {"type": "essay", "label": "Essays"}]


@route("GET", "v1/ai/session/types")
def ai_session_types(req):
    return AI_SESSION_TYPES


@route("GET", "v1/ai/session/welcome")
def ai_session_welcome(req):
    """The Max page's header: the tutor greets the user by name and counts the sessions held."""
    u = req.user
    n = sum(1 for x in ai_sessions()["sessions"].values() if x["uid"] == u["uid"])
    return {"avatar": "", "content": "Hello %s, %d conversation(s) so far." % (u.get("nickname") or u["uid"], n),
            "action": "", "action_content": ""}


@route("POST", "v1/ai/session/generate")
def ai_session_generate(req):
    u = req.user
    sid = req.get("session_id")
    if sid not in ai_sessions()["sessions"]:
        sid = str(STORE.new_id())
        ai_sessions()["sessions"][sid] = {"session_id": sid, "uid": u["uid"], "type": req.get("type"),
                                          "target_id": req.get("target_id"), "title": req.get("type") or "AI",
                                          "created_at": int(time.time()), "updated_at": int(time.time())}
    return {"session_id": sid, "type": ai_sessions()["sessions"][sid]["type"], "targetUser": AI_TUTOR}


def ai_session_of(req):
    x = ai_sessions()["sessions"].get(req.get("session_id"))
    if x is None or x["uid"] != req.user["uid"]:
        raise ApiError(404, "No such session.")
    return x


@route("GET", "v1/ai/session/index")
def ai_session_index(req):
    u = req.user
    key = req.get("keyword")
    out = []
    for x in sorted(ai_sessions()["sessions"].values(), key=lambda x: -x["updated_at"]):
        msgs = [m for m in ai_sessions()["messages"] if m["session_id"] == x["session_id"]]
        if x["uid"] != u["uid"] or (req.get("type") and x["type"] != req.get("type")):
            continue
        if key and not any(key in (m["data_json"]["content"] or "") for m in msgs):
            continue
        out.append(dict(x, content=msgs[-1]["data_json"]["content"] if msgs else "", lastMessage=msgs[-1] if msgs else None))
    return req.page(out)


@route("GET", "v1/ai/message/index")
def ai_message_index(req):
    x = ai_session_of(req)
    msgs = [m for m in ai_sessions()["messages"] if m["session_id"] == x["session_id"]]
    return req.page(list(reversed(msgs)))


@route("GET", "v1/ai/session/exercise-tips")
def ai_exercise_tips(req):
    ai_session_of(req)
    return []


@route("GET", "v1/ai/session/message")
def ai_session_stream(req):
    """Stores the question and streams the stand-in tutor's reply as "data: {json}" lines, while Max credits are left."""
    x = ai_session_of(req)
    u = req.user
    total, used = max_credits(u)
    if total - used < PAY["max_credits"]["costs"]["tutor"]:  # refused as the chat shows an error: a toast of its message
        return "data: " + json.dumps({"error_status": "2", "error_message": "No Max credits left: get Max or top up your credits to ask the AI tutor."}) + "\n"
    question = parse_json(req.get("data_json"), {}).get("content", "") if req.get("data_json") else ""
    if question:
        ai_message(x["session_id"], {"uid": u["uid"], "avatar": ""}, question, req.get("type", default="text"))
    answer = ai_message(x["session_id"], AI_TUTOR, "AI tutor (offline stand-in): you said \u201c%s\u201d (%d characters)."
                        % (question, len(question)))
    x["updated_at"] = int(time.time())
    text = answer["data_json"]["content"]
    lines = ["data: " + json.dumps({"content": text[i:i + 16], "message_id": answer["id"]}, ensure_ascii=False)
             for i in range(0, len(text), 16)]
    lines.append("data: " + json.dumps({"done": True, "last_message_id": answer["id"]}))
    return "\n".join(lines) + "\n"


# ---------------------------------------------------------------- essays (the reviser is a plain stand-in)

ESSAY_FULL_SCORE = 100
ESSAY_REVISER = {"uid": "0", "username": "reviser", "nickname": "Essay reviser", "avatar": ""}


def essays():
    return STORE.s.setdefault("essays", [])


def essay_review(e):
    """The stand-in reviser: the score counts the keywords used and the length written (up to 100 characters)."""
    words = [w for w in re.split(r"[,，、\s]+", e["keywords"] or "") if w]
    used = [w for w in words if w in e["content"]]
    length = len(re.sub(r"\s", "", e["content"]))
    part = (len(used) / len(words) if words else 1.0) * 0.5 + min(1.0, length / 100) * 0.5
    e.update(status=3, read=0, score=int(round(ESSAY_FULL_SCORE * part)), revised_at=int(time.time()),
             review="%d characters; keywords used: %s." % (length, ", ".join(used) or "none"),
             revised=e["content"], revised_type="text")


def essay_json(e):
    return dict(e, total_score=ESSAY_FULL_SCORE, full_score=ESSAY_FULL_SCORE, reviser=ESSAY_REVISER,
                title=e["title"], content_type="text", language="zh", type="1", disallow=0)


@route("GET", "v4/essay/levels")
def essay_levels(req):
    return {"items": [{"level_id": str(k), "name": v} for k, v in sorted(LEVEL_LABEL.items())]}


@route("GET", "v4/essay/index")
def essay_index(req):
    mine = [e for e in essays() if e["uid"] == req.user["uid"]
            and (not req.get("level") or e["level_id"] == req.get("level"))
            and (not req.get("exr_id") or str(e["exr_id"]) == req.get("exr_id"))]
    return {"items": req.page([essay_json(e) for e in sorted(mine, key=lambda e: -e["id"])])}


def essay_corrections_left(u):
    """The corrections the user's Max credits still pay for: what is left of the period's credits, an essay review's cost each."""
    total, used = max_credits(u)
    return max(0, total - used) // PAY["max_credits"]["costs"]["essay"]


@route("POST", "v4/essay/example")
def essay_example(req):
    """Whether a correction may be asked for: the essay already sent (essay_id), else disallow 2 while no correction is left."""
    e = essay_of(req) if req.get("essay_id") else None
    left = essay_corrections_left(req.user)
    if e:
        return dict(essay_json(e), remainTimes=left)
    return {"id": 0, "exr_id": req.int("exr_id"), "revised_at": 0, "remainTimes": left, "disallow": 0 if left else 2}


@route("POST", "v4/essay/submit")
def essay_submit(req):
    content = req.get("content")
    if not content.strip():
        raise invalid("content", "Content cannot be blank.")
    exercise = EXERCISES.get(req.int("exr_id"))
    e = {"id": int(STORE.new_id()), "uid": req.user["uid"], "exr_id": req.int("exr_id"), "exr_src": req.get("exr_src"),
         "level_id": str(exercise.get("level_id", req.user.get("current_level") or 1)) if exercise else str(req.user.get("current_level") or 1),
         "title": (exercise or {}).get("subject") or "Essay", "keywords": req.get("keywords"), "content": content,
         "created_at": int(time.time()), "status": 1, "read": 0, "score": 0, "review": "", "replies": []}
    essays().append(e)
    essay_review(e)
    return essay_json(e)


def essay_of(req):
    e = next((e for e in essays() if str(e["id"]) == req.get("essay_id", "esy_id") and e["uid"] == req.user["uid"]), None)
    if e is None:
        raise ApiError(404, "No such essay.")
    return e


@route("GET", "v4/essay/view")
def essay_view(req):
    e = essay_of(req)
    e["read"] = 1
    return essay_json(e)


@route("POST", "v4/essay/reply")
def essay_reply(req):
    e = essay_of(req)
    image = req.get("image")
    r = {"id": int(STORE.new_id()), "esy_id": e["id"], "content": image or req.get("reply"),
         "content_type": "image" if image else "text", "status": 1, "created_at": int(time.time()),
         "created_by": req.user["uid"], "replier": {"uid": req.user["uid"], "nickname": req.user.get("nickname") or ""}}
    if not r["content"]:
        raise invalid("reply", "Reply cannot be blank.")
    e["replies"].append(r)
    return r


@route("POST", "v1/speech/correct")
def speech_correct(req):
    """Joins the recognised segments sent (asr_data, the speech service's JSON results) into one text and keeps it."""
    segments = parse_json(req.get("asr_data"), [])
    if not isinstance(segments, list):
        raise invalid("asr_data", "asr_data must be a list.")
    parts = []
    for seg in segments:
        seg = parse_json(seg, {}) if isinstance(seg, str) else seg
        if isinstance(seg, dict) and seg.get("RecognitionStatus", "Success") == "Success":
            parts.append(seg.get("DisplayText") or "")
    c = {"id": str(STORE.new_id()), "uid": req.user["uid"], "target_id": req.get("target_id"),
         "text": "".join(parts), "audio": req.get("audio")}
    hskk_store()["corrections"][c["id"]] = c
    return {"id": c["id"], "text": c["text"]}


@route("POST", "hskk/v1/exercise/score-comment")
def hskk_score_comment(req):
    """Comments on the answer from the text and score sent: the closer the answer to the reference, the higher the score."""
    exercise = next((e for e in [e for x in APP["hskk_exams"] for e in hskk_exercises(x)] +
                     [e for x in APP["hskk_specials"] for e in x["exercises"]] if str(e["id"]) == req.get("id")), None)
    if exercise is None:
        raise invalid("id", "No such exercise.")
    c = hskk_store()["corrections"].get(req.get("correct_id"), {})
    return hskk_comment(exercise, req.get("user_text") or c.get("text", ""), float(req.get("score") or 0))


def hskk_comment(exercise, text, given=0.0):
    """The closer the answer's text to the exercise's reference sentence, the higher the score."""
    ref = exercise["subject"]
    same = sum(1 for ch in set(ref) if ch in text) / max(1, len(set(ref)))
    top = exercise["type"]["max_score"]
    score = round(min(top, max(given, top * same)), 1)
    return {"answer_score": score, "deduct": int(round(top - score)), "modify_text": ref,
            "suggest": "Well done." if score >= top * 0.8 else "Say the whole sentence: " + ref,
            "ai_comment_score": score, "vc_comment_score": score}


# ---------------------------------------------------------------- level test

QUICK_TEST_SIZE = 6   # questions in one level test
FREE_LEVEL_TESTS = 2  # level tests a user without VIP may finish


def finished_tests(uid):
    return [t for t in STORE.s["tests"].values() if t["uid"] == uid and t["finished"]]


def quick_json(u, t):
    asked = t["asked"]
    rights = sum(a["res"] for a in asked)
    by_level = {}
    for a in asked:
        by_level.setdefault(a["level"], []).append(a["res"])
    passed = [lv for lv, res in by_level.items() if 2 * sum(res) >= len(res)]
    level = max(passed) if passed else 1
    current = EXERCISES.get(t["current"]) if t["current"] else None
    return {"exercise": exercise_json(u["uid"], current, with_record=False) if current else {}, "testing": t["key"],
            "debug": "", "maxLevel": max(LEVEL_LABEL), "studyLevel": u["current_level"], "level": level,
            "listenLevel": level, "listenScore": 100 * rights // max(1, len(asked)), "readLevel": level,
            "readScore": 100 * rights // max(1, len(asked)), "wordsCount": user_stats(u["uid"])["words_total"],
            "wordsTotal": len(WORDS["words"]), "progress": 100 * len(asked) // QUICK_TEST_SIZE, "duration": 60,
            "finished": 1 if t["finished"] else 0}


@route("GET", "v3/test/quick-info")
def quick_info(req):
    u = req.user
    done = len(finished_tests(u["uid"]))
    return {"count": done, "limit": None if vip_left(u) else max(0, FREE_LEVEL_TESTS - done)}


@route("POST", "v2/test/quick-start")
def quick_start(req):
    """One step of the level test: saves the answer to the current question and hands out the next
    choice question (xzt), easiest levels first; after QUICK_TEST_SIZE questions the test is finished and scored."""
    u = req.user
    t = STORE.s["tests"].get(req.get("testing", "testing_key"))
    if t is None or t["uid"] != u["uid"] or t["finished"]:
        if not vip_left(u) and len(finished_tests(u["uid"])) >= FREE_LEVEL_TESTS:
            raise invalid("testing", "No free level test is left; VIP members test without limit.")
        t = {"key": secrets.token_hex(8), "uid": u["uid"], "asked": [], "current": 0, "finished": 0}
        STORE.s["tests"][t["key"]] = t
    else:
        answers = parse_json(req.get("answers", "answer", "records"), [])
        answers = answers if isinstance(answers, list) else [answers]
        e = EXERCISES[t["current"]]
        for a in answers:
            if isinstance(a, dict):
                ans = str(a.get("ans", a.get("answer", ""))).strip()
                res = (1 if ans == e["answer"] else 0) if ans else int(a.get("res", 0) or 0)
                t["asked"].append({"id": e["id"], "level": UNITS[SECTIONS[e["section_id"]]["unit_id"]]["level"], "res": res})
                break
    asked = {a["id"] for a in t["asked"]}
    pool = sorted((x for x in EXERCISES.values() if x.get("section_id") and x.get("type_adapter") == "xzt" and x["id"] not in asked),
                  key=lambda x: (UNITS[SECTIONS[x["section_id"]]["unit_id"]]["level"], x["id"]))
    if len(t["asked"]) >= QUICK_TEST_SIZE or not pool:
        t["finished"], t["current"] = int(time.time()), 0
    else:
        # after a wrong answer the next question stays at the same level, after a right one it moves up
        level = t["asked"][-1]["level"] + t["asked"][-1]["res"] if t["asked"] else 1
        t["current"] = next((x["id"] for x in pool if UNITS[SECTIONS[x["section_id"]]["unit_id"]]["level"] >= level), pool[-1]["id"])
    return quick_json(u, t)


@route("GET", "v2/test/quick-report")
def quick_report(req):
    u = req.user
    done = finished_tests(u["uid"])
    if not done:
        raise ApiError(404, "No level test has been finished yet.")
    return quick_json(u, max(done, key=lambda t: t["finished"]))


@route("POST", "v2/test/quick-tips")
def quick_tips(req):
    return [{"icon": "", "title": l["title"], "desc": l["text"]} for l in APP["levels"]]


# ---------------------------------------------------------------- pages, events, purchases

@route("GET", "node/about", "node/vip", "node/autopay", "node/remit")
def node_page(req):
    page = APP["pages"].get(req.path.split("/")[1])
    return page if req.path != "node/exam" else {"title": page, "content": page}


@route("GET", "v1/user/mark/popup")
def mark_popup(req):
    u = req.user
    rated = any(r["uid"] == u["uid"] and r["path"] == "v1/user/mark/submit" for r in STORE.s["reports"])
    return {"status": 0 if rated else 1, "data": None if rated else
            {"id": "rate", "title": "Do you like the app?", "content": "Tell us with a few stars.", "image": ""}}


@route("GET", "v1/user/mark/submit", "v1/ad/notify", "v1/ad/click", "v5/publicity/click")
@route("POST", "v3/network/diagnosis", "v2/share/finish", "v1/order/app-metrica-report-update")
def event(req):
    u = req.optional_user()
    STORE.s["reports"].append({"uid": u["uid"] if u else "", "path": req.path, "params": dict(req.params), "at": int(time.time())})
    return "ok"


@route("POST", "v2/cards/active")
def cards_active(req):
    """No card is ever issued here, so no card number is valid."""
    req.user
    raise invalid("code", "This card number is not valid.")


@route("POST", "v1/vip/package")
def purchase(req):
    """Billing can't be had: Play's product details are not taken in."""
    req.user
    raise invalid("order", "The purchase could not be verified.")


def product_json(p, price=None):
    return {"id": p["id"], "title": p["title"], "duration": p["duration"], "google_pid": p["google_pid"],
            "price": p["price"] if price is None else price, "original_price": p["original_price"],
            "currency": PAY["currency"], "sub": p.get("sub", 0), "hotted": p.get("hotted", 0), "checked": p.get("hotted", 0),
            "tag": p.get("tag", ""), "label": p["kind"], "original_product": None if price is None else product_json(p),
            "text": {1: "month", 3: "quarter", 12: "year"}.get(p["duration"], p["title"])}


def offer_left(u):
    return max(0, int(u["created_at"]) + PAY["offer"]["seconds"] - int(time.time()))


def purchasers():
    paid = [o for o in STORE.s["orders"].values() if o["status"] == 1 and PACKAGES[o["pid"]]["kind"] != "credits"]
    return [{"uid": o["uid"], "nickname": STORE.s["users"][o["uid"]]["nickname"], "avatar": "", "duration": str(PACKAGES[o["pid"]]["duration"]),
             "followed": 0} for o in paid[-10:]]


@route("GET", "v6/service/index")
def new_vip_index(req):
    """VIP and Plus packages; a new user's welcome offer takes its discount off the hotted one while it lasts."""
    u, left = req.user, offer_left(req.user)
    hot = next(p for p in PAY["packages"] if p["kind"] == "vip" and p.get("hotted"))
    return {"title": "VIP", "products": {"list": [product_json(p) for p in PAY["packages"] if p["kind"] in ("vip", "vip_plus")],
                                         "discount_product": product_json(hot, int(hot["price"] * PAY["offer"]["discount"])) if left else None,
                                         "time_left": left, "time_left_label": PAY["offer"]["label"], "show_time_left": 1 if left else 0},
            "purchasers": {"users": purchasers()}}


def web_package(p, discount=1.0):
    return {"id": p["id"], "duration": str(p["duration"]), "google_pid": p["google_pid"], "text": p["title"],
            "label": p.get("tag", ""), "discount": discount,
            "price": {"code": "$", "currency": PAY["currency"], "price": int(p["price"] * discount)}}


@route("GET", "v5/my/pay-recommend")
def pay_recommend(req):
    """Members get no upsell; others get the VIP packages, with the welcome offer on the hotted one while it lasts."""
    u = req.user
    if vip_left(u):
        return {"recommend": False, "service_limit": False}
    left, vip = offer_left(u), [p for p in PAY["packages"] if p["kind"] == "vip"]
    hot = next(p for p in vip if p.get("hotted"))
    return {"recommend": True, "service_limit": True, "ploy": {"name": "products", "value": 1},
            "limit": {"first": True, "level": u["current_level"], "status": 0, "time_left": left,
                      "templates": {"title": {"template": "{name}, reports and analyses are for {vip} members",
                                              "variables": [{"key": "{name}", "value": u["nickname"]}, {"key": "{vip}", "value": "VIP"}]}, "images": []}},
            "product": {"list": [web_package(p) for p in vip], "time_left": left,
                        "discount_product": web_package(hot, PAY["offer"]["discount"]) if left else None}}


@route("GET", "v1/service/pay-id")
def google_pay_ids(req):
    return {"inApp": [p["google_pid"] for p in PAY["packages"] if not p.get("sub")],
            "subs": [p["google_pid"] for p in PAY["packages"] if p.get("sub")]}


def coupon_of(u):
    return next((o for o in STORE.s["orders"].values() if o["uid"] == u["uid"] and o["type"] == "coupon"), None)


@route("GET", "v1/max/index")
def max_index(req):
    """The Max packages; the coupon, once received, takes its amount off the package of its duration."""
    u, c = req.user, PAY["max_coupon"]
    base = next(p for p in PAY["packages"] if p["kind"] == "max" and p["duration"] == c["duration"])
    coupon = dict(product_json(base, base["price"] - c["amount"]), google_pid=base["google_pid"] + "_coupon")
    return {"products": {"list": [product_json(p) for p in PAY["packages"] if p["kind"] == "max"], "time_left": 0,
                         "coupon": {"title": c["title"], "sub_title": c["sub_title"], "receive": 1 if coupon_of(u) else 0,
                                    "product": coupon}}}


@route("POST", "v1/max/receive-coupon")
def max_receive_coupon(req):
    u = req.user
    if coupon_of(u):
        raise invalid("coupon", "This coupon has already been received.")
    number = "C%d" % STORE.new_id()
    STORE.s["orders"][number] = {"number": number, "uid": u["uid"], "type": "coupon", "pid": 0, "status": 0, "at": int(time.time())}
    return "ok"


def max_usage(u):
    """What the user's AI use has taken, newest first: each tutor answer in their sessions and each essay reviewed."""
    costs, titles = PAY["max_credits"]["costs"], PAY["max_credits"]["titles"]
    mine = {x["session_id"] for x in ai_sessions()["sessions"].values() if x["uid"] == u["uid"]}
    used = [("tutor", m["created_at"]) for m in ai_sessions()["messages"]
            if m["session_id"] in mine and m["fromUser"]["uid"] == AI_TUTOR["uid"]]
    used += [("essay", e["created_at"]) for e in essays() if e["uid"] == u["uid"]]
    return [{"usage_type_title": titles[k], "usage_num": "-%d" % costs[k], "created_at": at, "num": costs[k]}
            for k, at in sorted(used, key=lambda x: -x[1])]


def max_period(u):
    """The current credit period: it starts on the day Max was first bought and renews every period_days."""
    paid = [o["paid_at"] for o in STORE.s["orders"].values()
            if o["uid"] == u["uid"] and o["status"] == 1 and PACKAGES.get(o["pid"], {}).get("kind") == "max"]
    if not paid:
        return 0, 0
    days = PAY["max_credits"]["period_days"] * 86400
    start = min(paid) + (int(time.time()) - min(paid)) // days * days
    return start, start + days


def max_credits(u, usage=None):
    """Credits of the current period: the monthly ones while Max lasts plus top-ups bought in it; and what was used in it."""
    start, end = max_period(u)
    topups = sum(PACKAGES[o["pid"]]["num"] for o in STORE.s["orders"].values() if o["uid"] == u["uid"] and o["status"] == 1
                 and PACKAGES.get(o["pid"], {}).get("kind") == "credits" and o["paid_at"] >= start)
    used = sum(x["num"] for x in (max_usage(u) if usage is None else usage) if start and x["created_at"] >= start)
    return (PAY["max_credits"]["monthly"] if vip_left(u, "max") else 0) + topups, used


@route("GET", "v1/ai/package/userinfo")
def ai_package_userinfo(req):
    """The credits of the current period, less what was used in it."""
    u = req.user
    usage = max_usage(u)
    total, used = max_credits(u, usage)
    return dict(usage_list=req.page(usage), total_num=total, total_usage_num=used,
                next_refresh_time=max_period(u)[1], title="Max", bg_json=None, outlook_bg=None)


@route("GET", "v1/ai/package/products")
def ai_package_products(req):
    return [dict(product_json(p), num=p["num"]) for p in PAY["packages"] if p["kind"] == "credits"]


@route("GET", "v1/ai/package/rules")
def ai_package_rules(req):
    return PAY["max_credit_rules"]


@route("POST", "v2/service/buy")
def service_buy(req):
    """An unpaid order for a package; a Max package of the coupon's duration costs less once the coupon is received and unused."""
    u, pid = req.user, req.int("pid")
    p = PACKAGES.get(pid)
    if p is None:
        raise invalid("pid", "No such package.")
    c, coupon = PAY["max_coupon"], coupon_of(u)
    use_coupon = p["kind"] == "max" and p["duration"] == c["duration"] and coupon is not None and coupon["status"] == 0
    number = "N%d" % STORE.new_id()
    o = {"number": number, "uid": u["uid"], "type": "package", "pid": pid, "status": 0, "payment": req.get("payment"),
         "from": req.get("pay_from"), "coupon": coupon["number"] if use_coupon else "", "token": "", "at": int(time.time()),
         "amount": p["price"] - (c["amount"] if use_coupon else 0),
         "google_pid": p["google_pid"] + ("_coupon" if use_coupon else "")}
    STORE.s["orders"][number] = o
    return {"type": p["kind"], "title": p["title"], "amount": o["amount"], "currency": PAY["currency"], "status": 0,
            "payment": o["payment"], "number": number, "id": STORE.new_id(), "created_at": o["at"]}


@route("POST", "v1/order/verify")
def order_verify(req):
    """Google Play can't be asked here: an order is paid when a purchase of its own product comes back under its number,
    with a token no other order used; its package's time is then added to the user's membership."""
    u = req.user
    o = STORE.s["orders"].get(req.get("account_id"))
    token = req.get("purchase_token")
    if o is None or o["uid"] != u["uid"] or o["type"] != "package":
        raise invalid("account_id", "No such order.")
    if req.get("product_id") != o["google_pid"]:
        raise invalid("product_id", "The purchase is not this order's product.")
    if not token or any(x.get("token") == token and x is not o for x in STORE.s["orders"].values()):
        raise invalid("purchase_token", "The purchase could not be verified.")
    if o["status"] == 1:
        if o["token"] != token:
            raise invalid("account_id", "This order is already paid.")
        return "ok"
    p, now = PACKAGES[o["pid"]], int(time.time())
    o.update(status=1, token=token, order_id=req.get("order_id"), paid_at=now)
    if o["coupon"]:
        STORE.s["orders"][o["coupon"]]["status"] = 1
    for kind in {"vip": ["vip"], "vip_plus": ["vip", "vip_plus"], "max": ["vip", "vip_plus", "max"], "credits": []}[p["kind"]]:
        u[kind] = max(now, int(u.get(kind) or 0)) + p["duration"] * 30 * 86400
    return "ok"


@route("POST", "v1/vip/package-check")
def vip_package_check(req):
    return {"status": "1" if vip_left(req.user) else "0"}


# ---------------------------------------------------------------- HTTP

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "StubApi/1"

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (self.command, self.path))

    def do_GET(self):
        self.handle_api("GET")

    def do_POST(self):
        self.handle_api("POST")

    def do_PUT(self):
        self.handle_api("PUT")

    def read_params(self):
        url = urlsplit(self.path)
        params = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        body = self.body = self.rfile.read(length) if length else b""
        ctype = self.headers.get("Content-Type", "")
        if body and ctype.startswith("multipart/"):
            msg = BytesParser(policy=HTTP).parsebytes(b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
            for part in msg.iter_parts():
                name = part.get_param("name", header="content-disposition")
                if name:
                    data = part.get_payload(decode=True) or b""
                    params[name] = part.get_filename() or data.decode("utf-8", "replace")
        elif body and ctype.startswith("application/x-www-form-urlencoded"):
            params.update({k: v[-1] for k, v in parse_qs(body.decode("utf-8"), keep_blank_values=True).items()})
        elif body and ctype.startswith("application/json"):
            params.update({k: v if isinstance(v, str) else json.dumps(v) for k, v in parse_json(body.decode("utf-8"), {}).items()})
        return url.path.strip("/"), params

    def handle_api(self, method):
        path, params = self.read_params()
        req = Req(method, path, params, self.headers)
        req.body = self.body
        fn = ROUTES.get((method, path)) or (oss_object if path.startswith("oss/") and method in ("GET", "PUT") else None)
        try:
            if fn is None:
                raise ApiError(404, "Page not found: %s %s" % (method, path))
            with STORE.lock:
                data = fn(req)
                STORE.save()
            status = 200
        except Exception as e:  # a fault of this server: report it as such, don't drop the connection
            if not isinstance(e, ApiError):
                traceback.print_exc()
                e = ApiError(500, "Server error: %r" % e)
            status = e.status
            if status == 422:
                data = [{"field": e.field, "message": e.message}]
            else:
                names = {401: "Unauthorized", 404: "Not Found", 500: "Internal Server Error"}
                data = {"name": names.get(status, "Bad Request"), "message": e.message,
                        "code": 0 if status in (401, 404) else 1, "status": status}
        if isinstance(data, bytes):
            body, ctype = data, "application/pdf" if data.startswith(b"%PDF") else "video/mp4" if data[4:8] == b"ftyp" \
                else "image/png" if data.startswith(b"\x89PNG") \
                else "audio/wav" if data.startswith(b"RIFF") \
                else "application/zip"
        elif isinstance(data, str):
            body, ctype = data.encode("utf-8"), "text/html; charset=UTF-8" if data.startswith("<") else "text/plain; charset=UTF-8"
        else:
            body, ctype = json.dumps(data, ensure_ascii=False).encode("utf-8"), "application/json; charset=UTF-8"
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        for k, v in req.out_headers.items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(body)


def main():
    global STORE
    ap = argparse.ArgumentParser(description="Replacement for the app's HTTP API server (local runs and tests).")
    ap.add_argument("--port", type=int, default=0, help="port to listen on; 0 picks a free one")
    ap.add_argument("--db", help="JSON file that keeps the state between runs (default: memory only)")
    args = ap.parse_args()
    STORE = Store(args.db)
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    httpd.daemon_threads = True
    print("listening on http://127.0.0.1:%d/" % httpd.server_address[1], flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
